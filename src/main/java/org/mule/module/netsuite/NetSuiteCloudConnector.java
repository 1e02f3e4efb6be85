/*
 * Connects to the web service and runs its operations. connect downloads the WSDL, builds a port,
 * logs in with a passport and keeps that port and a copy of the key; every operation method then
 * calls the port, so a successful connect must come first. Methods that take a type name and
 * attribute maps resolve the name to a Record class through recordClass and set fields
 * reflectively through fill, field and convert. Search methods build a SearchRecord through
 * searchRecord, criterion, searchWithExpression and query. Replies pass through written, read,
 * searched or session, which call check and throw NetSuiteException when the status is not a
 * success.
 */
package org.mule.module.netsuite;

import com.talbemex.webservices.documents.filecabinet_2013_2.File;
import com.talbemex.webservices.lists.accounting_2013_2.BudgetExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.ConsolidatedExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.CurrencyRate;
import com.talbemex.webservices.platform.core_2013_2.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.CurrencyRateFilter;
import com.talbemex.webservices.platform.core_2013_2.CustomRecordRef;
import com.talbemex.webservices.platform.core_2013_2.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_2.DataCenterUrls;
import com.talbemex.webservices.platform.core_2013_2.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFieldDescription;
import com.talbemex.webservices.platform.core_2013_2.InitializeRecord;
import com.talbemex.webservices.platform.core_2013_2.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_2.Passport;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryField;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryFilter;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.SearchBooleanField;
import com.talbemex.webservices.platform.core_2013_2.SearchMultiSelectField;
import com.talbemex.webservices.platform.core_2013_2.SearchRecord;
import com.talbemex.webservices.platform.core_2013_2.SearchResult;
import com.talbemex.webservices.platform.core_2013_2.SearchStringField;
import com.talbemex.webservices.platform.core_2013_2.Status;
import com.talbemex.webservices.platform.core_2013_2.StatusDetail;
import com.talbemex.webservices.platform.core_2013_2.UpdateInviteeStatusReference;
import com.talbemex.webservices.platform.messages_2013_2.AsyncResult;
import com.talbemex.webservices.platform.messages_2013_2.GetDataCenterUrlsResult;
import com.talbemex.webservices.platform.messages_2013_2.GetDeletedResult;
import com.talbemex.webservices.platform.messages_2013_2.GetItemAvailabilityResult;
import com.talbemex.webservices.platform.messages_2013_2.GetPostingTransactionSummaryResult;
import com.talbemex.webservices.platform.messages_2013_2.GetSelectValueResult;
import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform.messages_2013_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2013_2.SearchPreferences;
import com.talbemex.webservices.platform.messages_2013_2.SessionResponse;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;
import com.talbemex.webservices.platform_2013_2.NetSuitePortType;
import com.talbemex.webservices.platform_2013_2.NetSuiteService;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.mule.module.netsuite.api.BaseRefType;
import org.mule.module.netsuite.connection.Connection;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionKey;
import org.mule.streaming.PagingDelegate;

/**
 * The NetSuite connector: one method per operation. Each turns its parameters into the web
 * service's objects, calls the port of the session that connect opened, and returns the result.
 * Records are named by their Java class's simple name and filled from maps of attributes.
 */
public class NetSuiteCloudConnector implements Connection {

    /**
     * Path of the web service, appended to the endpoint setting.
     */
    public static final String SERVICE_PATH = "/services/NetSuitePort_2013_2";

    /**
     * Tried in this order by recordClass, and the first concrete Record subclass found wins. For
     * example, "CustomRecord" misses in the first ten packages and is found in
     * setup.customization_2013_2.
     */
    private static final String[] RECORD_PACKAGES = {
        "lists.accounting_2013_2", "lists.employees_2013_2", "lists.marketing_2013_2", "documents.filecabinet_2013_2",
        "transactions.employees_2013_2", "transactions.financial_2013_2", "transactions.general_2013_2",
        "transactions.inventory_2013_2", "general.communication_2013_2", "activities.scheduling_2013_2", "setup.customization_2013_2"
    };

    /**
     * Group 1 is the field, group 2 the operator, group 3 a single-quoted value (which may hold
     * spaces but no quote), group 4 a bare word value, and group 5 a trailing "and". Surrounding
     * whitespace is consumed, so consecutive matches abut. For "email contains 'a b' and
     * isInactive is false", the first match gives email, contains, "a b" and "and"; the second
     * gives isInactive, is, false and no "and".
     */
    private static final Pattern CRITERION = Pattern.compile("\\s*(\\w+)\\s+(\\w+)\\s+(?:'([^']*)'|(\\w+))\\s*(and\\b)?\\s*");
    /**
     * Only expressions are checked against this list; search passes no operator, which criterion
     * treats as "is".
     */
    private static final List<String> OPERATORS = Arrays.asList("is", "isNot", "contains", "startsWith");

    /**
     * Null before connect and after disconnect; isConnected reports exactly this.
     */
    private NetSuitePortType port;
    /**
     * A private copy made by connect. changePassword updates its password, so later changeEmail
     * and changePassword calls send the current one.
     */
    private NetSuiteCloudConnectorConnectionKey key;

    /**
     * Logs in with a passport built from the key at the key's endpoint, the session kept by
     * cookie. A failed login throws with the server's message.
     */
    public void connect(NetSuiteCloudConnectorConnectionKey key)
        throws Exception
    {
        // The WSDL is fetched from this address with "?wsdl" appended, and the port is later
        // pointed at the address itself.
        String address = key.getEndpoint() + SERVICE_PATH;
        URLConnection connection = new URL(address + "?wsdl").openConnection();
        // URLConnection timeouts are in milliseconds; a null setting keeps the default.
        if (key.getConnectionTimeout() != null) {
            connection.setConnectTimeout(key.getConnectionTimeout().intValue());
        }
        if (key.getReceiveTimeout() != null) {
            connection.setReadTimeout(key.getReceiveTimeout().intValue());
        }
        NetSuitePortType newPort;
        // The WSDL is copied to a local file so that the download uses the timeouts set above. The
        // file is deleted in finally whether or not building the port succeeds.
        Path wsdl = Files.createTempFile("netsuite", ".wsdl");
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, wsdl, StandardCopyOption.REPLACE_EXISTING);
            newPort = new NetSuiteService(wsdl.toUri().toURL()).getNetSuitePort();
        } finally {
            Files.delete(wsdl);
        }
        // Overriding the endpoint sends calls to the key's address whatever address the WSDL
        // names. Maintaining the session keeps the login cookie, without which later calls would
        // run outside the logged-in session.
        Map<String, Object> requestContext = ((BindingProvider) newPort).getRequestContext();
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
        requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        // These are keys of the JAX-WS reference implementation, which applies the same timeouts
        // to each call.
        if (key.getConnectionTimeout() != null) {
            requestContext.put("com.sun.xml.ws.connect.timeout", key.getConnectionTimeout().intValue());
        }
        if (key.getReceiveTimeout() != null) {
            requestContext.put("com.sun.xml.ws.request.timeout", key.getReceiveTimeout().intValue());
        }
        Passport passport = new Passport();
        passport.setEmail(key.getEmail());
        passport.setPassword(key.getPassword());
        passport.setAccount(key.getAccount());
        // The role is referenced by internalId only.
        RecordRef role = new RecordRef();
        role.setInternalId(key.getRoleId());
        passport.setRole(role);
        // check throws on a failed login before either field is assigned, so a failed connect
        // leaves port and key as they were.
        check(newPort.login(passport).getStatus());
        this.port = newPort;
        // A copy, which change-password updates: the pool's key must not change.
        this.key = new NetSuiteCloudConnectorConnectionKey(key.getEmail(), key.getPassword(), key.getEndpoint(), key.getAccount(), key.getRoleId(), key.getConnectionTimeout(), key.getReceiveTimeout());
    }

    /**
     * Only drops the port; no logout is sent, and key stays set, so connectionId still answers.
     */
    public void disconnect() {
        this.port = null;
    }

    public boolean isConnected() {
        return port != null;
    }

    /**
     * Null before the first connect; otherwise the email and endpoint joined by "@".
     */
    public String connectionId() {
        return key == null ? null : key.getEmail() + "@" + key.getEndpoint();
    }

    public RecordRef addFile(RecordRef folderId, Map<String, Object> attributes, Object content, String fileName, Preferences preferences)
        throws Exception
    {
        // The map is applied first, and then fileName, content and folderId are set. They override
        // any name, content or folder attribute in the map, and folderId does so even when it is
        // null.
        File file = new File();
        if (attributes != null) {
            fill(file, attributes);
        }
        if (fileName != null) {
            file.setName(fileName);
        }
        file.setContent(bytes(content));
        file.setFolder(folderId);
        return written(port.add(file, preferences));
    }

    /**
     * Per-record failures come back inside each WriteResponse; nothing here throws on them.
     */
    public List<WriteResponse> addList(String recordType, List<Map<String, Object>> records, Preferences preferences)
        throws Exception
    {
        return port.addList(records(recordType, records), preferences);
    }

    public RecordRef addRecord(String recordType, Map<String, Object> attributes, Preferences preferences)
        throws Exception
    {
        // Throws if the add failed; otherwise returns the reference the server gave the new
        // record.
        return written(port.add(record(recordType, attributes), preferences));
    }

    public Record getRecord(RecordRef recordRef, Preferences preferences)
        throws Exception
    {
        return read(port.get(recordRef, preferences));
    }

    public List<WriteResponse> addRecordObjects(List<Record> records)
        throws Exception
    {
        // Sends no preferences.
        return port.addList(records, null);
    }

    public AsyncStatusResult asyncAddList(String recordType, List<Map<String, Object>> recordsAttributes, Preferences preferences)
        throws Exception
    {
        return port.asyncAddList(records(recordType, recordsAttributes), preferences);
    }

    public AsyncStatusResult asyncDeleteList(List<BaseRefType> records, Preferences preferences)
        throws Exception
    {
        return port.asyncDeleteList(baseRefs(records), preferences);
    }

    public AsyncStatusResult asyncDeleteListRecords(List<RecordRef> records, Preferences preferences)
        throws Exception
    {
        // Copying is needed because a List<RecordRef> is not a List<BaseRef>.
        return port.asyncDeleteList(new ArrayList<BaseRef>(records), preferences);
    }

    public AsyncStatusResult asyncGetList(List<BaseRefType> records, Preferences preferences)
        throws Exception
    {
        return port.asyncGetList(baseRefs(records), preferences);
    }

    public AsyncStatusResult asyncGetListRecords(List<RecordRef> records, Preferences preferences)
        throws Exception
    {
        return port.asyncGetList(new ArrayList<BaseRef>(records), preferences);
    }

    public AsyncStatusResult asyncInitializeList(List<InitializeRecord> initializeRecord, Preferences preferences)
        throws Exception
    {
        return port.asyncInitializeList(initializeRecord, preferences);
    }

    /**
     * Searches the record type (its SearchBasic class) with an expression, as a job.
     */
    public AsyncStatusResult asyncSearch(String recordType, String expression, Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        // "Customer" becomes "CustomerSearchBasic", while a name already ending in SearchBasic is
        // kept. A null expression becomes "", which adds no criteria.
        String searchRecord = recordType.endsWith("SearchBasic") ? recordType : recordType + "SearchBasic";
        return port.asyncSearch(searchWithExpression(searchRecord, expression == null ? "" : expression), searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize));
    }

    public AsyncStatusResult asyncUpdateList(String recordType, List<Map<String, Object>> recordsAttributes, Preferences preferences)
        throws Exception
    {
        return port.asyncUpdateList(records(recordType, recordsAttributes), preferences);
    }

    public AsyncStatusResult asyncUpsertList(String recordType, List<Map<String, Object>> recordsAttributes, Preferences preferences)
        throws Exception
    {
        return port.asyncUpsertList(records(recordType, recordsAttributes), preferences);
    }

    public RecordRef attachRecord(RecordRef source, RecordRef destination, RecordRef contact, RecordRef role, Preferences preferences)
        throws Exception
    {
        return written(port.attach(source, destination, contact, role, preferences));
    }

    public SessionResponse changeEmail(String newEmail, Boolean justThisAccount)
        throws Exception
    {
        // The stored password serves as the current password.
        return session(port.changeEmail(key.getPassword(), newEmail, justThisAccount));
    }

    public SessionResponse changePassword(String newPassword, Boolean justThisAccount)
        throws Exception
    {
        SessionResponse response = session(port.changePassword(key.getPassword(), newPassword, justThisAccount));
        // Reached only after session has confirmed success, so a failed change keeps the old
        // password in key.
        key.setPassword(newPassword);
        return response;
    }

    public AsyncStatusResult checkAsyncStatus(String jobId, Preferences preferences)
        throws Exception
    {
        AsyncResult result = port.checkAsyncStatus(jobId, preferences);
        check(result.getStatus());
        return result.getAsyncStatusResult();
    }

    public BaseRef delete(BaseRefType baseRef, Preferences preferences)
        throws Exception
    {
        return written(port.delete(baseRef(baseRef), preferences));
    }

    public List<WriteResponse> deleteList(List<BaseRefType> records, Preferences preferences)
        throws Exception
    {
        return port.deleteList(baseRefs(records), preferences);
    }

    public RecordRef deleteRecord(RecordRef recordRef, Preferences preferences)
        throws Exception
    {
        return written(port.delete(recordRef, preferences));
    }

    public List<WriteResponse> deleteRecordsList(List<RecordRef> records, Preferences preferences)
        throws Exception
    {
        return port.deleteList(new ArrayList<BaseRef>(records), preferences);
    }

    public RecordRef detachRecord(RecordRef source, RecordRef destination, Preferences preferences)
        throws Exception
    {
        return written(port.detach(source, destination, preferences));
    }

    /**
     * A page of a finished job's result: its write responses, read responses or records.
     */
    public List<?> getAsyncResult(String jobId, Integer pageIndex, Preferences preferences)
        throws Exception
    {
        AsyncResult result = port.getAsyncResult(jobId, pageIndex, preferences);
        check(result.getStatus());
        // Returns write responses if there are any, else read responses if there are any, else
        // whatever the record list holds.
        if (!result.getWriteResponse().isEmpty()) {
            return result.getWriteResponse();
        }
        return result.getReadResponse().isEmpty() ? result.getRecord() : result.getReadResponse();
    }

    public List<BudgetExchangeRate> getBudgetExchangeRates(RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary, Preferences preferences)
        throws Exception
    {
        return port.getBudgetExchangeRate(period, fromSubsidiary, toSubsidiary, preferences);
    }

    public List<ConsolidatedExchangeRate> getConsolidatedExchangeRates(RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary, Preferences preferences)
        throws Exception
    {
        return port.getConsolidatedExchangeRate(period, fromSubsidiary, toSubsidiary, preferences);
    }

    public List<CurrencyRate> getCurrentRate(CurrencyRateFilter rateFilter, Preferences preferences)
        throws Exception
    {
        return port.getCurrentRate(rateFilter, preferences);
    }

    public Record getCustomRecord(CustomRecordRef customRecordRef, Preferences preferences)
        throws Exception
    {
        return read(port.get(customRecordRef, preferences));
    }

    public List<CustomizationRef> getCustomizationIds(String type, Boolean includeInactives, Preferences preferences)
        throws Exception
    {
        return port.getCustomizationId(type, includeInactives, preferences);
    }

    public DataCenterUrls getDataCenterUrls(String accountId)
        throws Exception
    {
        GetDataCenterUrlsResult result = port.getDataCenterUrls(accountId);
        check(result.getStatus());
        return result.getDataCenterUrls();
    }

    public Record get(BaseRefType baseRef, Preferences preferences)
        throws Exception
    {
        return read(port.get(baseRef(baseRef), preferences));
    }

    /**
     * The records of the type deleted on, before, after or within the ISO dates given, or when
     * the expression (today, yesterday) says.
     */
    public List<DeletedRecord> getDeletedRecords(String type, String whenExpression, String date1, String date2, String operator, Preferences preferences)
        throws Exception
    {
        // date1 and date2 must be XML Schema date-time text; a null one is sent as null. The
        // operator and the when-expression pass through unchanged.
        GetDeletedResult result = port.getDeleted(type, operator, date(date1), date(date2), whenExpression, preferences);
        check(result.getStatus());
        return result.getDeletedRecord();
    }

    public List<ItemAvailability> getItemAvailability(RecordRef record, String ifModifiedSince, Preferences preferences)
        throws Exception
    {
        // Parsed by date, so null means no modified-since filter.
        GetItemAvailabilityResult result = port.getItemAvailability(record, date(ifModifiedSince), preferences);
        check(result.getStatus());
        return result.getItemAvailability();
    }

    public List<ReadResponse> getList(List<BaseRef> references, Preferences preferences)
        throws Exception
    {
        // No status check here; each ReadResponse carries its own status.
        return port.getList(references, preferences);
    }

    public GetPostingTransactionSummaryResult getPostingTransactionSummary(PostingTransactionSummaryField fields, PostingTransactionSummaryFilter filters, Integer pageIndex, Preferences preferences)
        throws Exception
    {
        GetPostingTransactionSummaryResult result = port.getPostingTransactionSummary(fields, filters, pageIndex, preferences);
        check(result.getStatus());
        return result;
    }

    public List<Record> getRecords(String type, Preferences preferences)
        throws Exception
    {
        return port.getAll(type, preferences);
    }

    public List<RecordRef> getSavedSearch(String type)
        throws Exception
    {
        // Sends no preferences.
        return port.getSavedSearch(type, null);
    }

    public GetSelectValueResult getSelectValue(Integer page, GetSelectValueFieldDescription fieldDescriptor, Preferences preferences)
        throws Exception
    {
        // The port takes the field descriptor before the page, the reverse of this method's
        // parameters.
        GetSelectValueResult result = port.getSelectValue(fieldDescriptor, page, preferences);
        check(result.getStatus());
        return result;
    }

    public XMLGregorianCalendar getServerTime()
        throws Exception
    {
        return port.getServerTime();
    }

    public Record initialize(InitializeRecord record, Preferences preferences)
        throws Exception
    {
        return read(port.initialize(record, preferences));
    }

    public List<ReadResponse> initializeList(List<InitializeRecord> initializeRecord, Preferences preferences)
        throws Exception
    {
        return port.initializeList(initializeRecord, preferences);
    }

    public SessionResponse mapSso(String userAccount, String userPartnerId, String authenticationToken, String userEmail, String userPassword, RecordRef userRole)
        throws Exception
    {
        // The passport is built from the user's arguments, not from the connection key.
        Passport passport = new Passport();
        passport.setEmail(userEmail);
        passport.setPassword(userPassword);
        passport.setAccount(userAccount);
        passport.setRole(userRole);
        return session(port.mapSso(passport, userAccount, userPartnerId, authenticationToken));
    }

    /**
     * Runs a query, SEARCHRECORD or SEARCHRECORD where EXPRESSION, and gives the web service's own
     * result of its first page.
     */
    public SearchResult queryAsNativeResult(String query, Boolean bodyFieldsOnly, Integer pageSize)
        throws Exception
    {
        // Sends no returnSearchColumns and returns only the first page; later pages need
        // searchMoreWithId with the returned search id.
        return port.search(query(query), searchPreferences(bodyFieldsOnly, null, pageSize));
    }

    /**
     * Every record that the query matches, fetched a page at a time: the first page by the search,
     * the next ones by its id.
     */
    public PagingDelegate<Record> queryRecords(String query, final Boolean bodyFieldsOnly)
        throws Exception
    {
        // The query is parsed here, so a malformed one throws before paging starts. The port is
        // captured so that the pages keep using the port current at this call, even after a later
        // connect replaces it.
        final SearchRecord search = query(query);
        final NetSuitePortType searchPort = port;
        return new PagingDelegate<Record>() {

            // Null until the first page arrives; pageIndex and totalPages hold the values from the
            // last reply.
            private String searchId;
            private int pageIndex;
            private int totalPages;

            public List<Record> getPage(int pageSize)
                throws Exception
            {
                // Ends paging by returning null once the last page has been read. With 3 total
                // pages, the first call searches and gets page 1, the next two ask for pages 2 and
                // 3 by id, and the fourth call returns null.
                if (searchId != null && pageIndex >= totalPages) {
                    return null;
                }
                // The page size comes from the caller on each call, so pages can differ in size.
                SearchPreferences preferences = searchPreferences(bodyFieldsOnly, null, pageSize);
                SearchResult result = searched(searchId == null ? searchPort.search(search, preferences) : searchPort.searchMoreWithId(searchId, pageIndex + 1, preferences));
                searchId = result.getSearchId();
                pageIndex = result.getPageIndex();
                totalPages = result.getTotalPages();
                return result.getRecordList();
            }

        };
    }

    public SearchResult search(String searchRecord, Map<String, Object> criteria, Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        SearchRecord search = searchRecord(searchRecord);
        // Every criterion goes to criterion with no operator, so text fields use "is". For
        // example, {"email": "x", "isInactive": false} yields email is "x" and isInactive false; a
        // null value becomes a null search value.
        for (Map.Entry<String, Object> criterion: criteria.entrySet()) {
            criterion(search, criterion.getKey(), null, criterion.getValue() == null ? null : criterion.getValue().toString());
        }
        return searched(port.search(search, searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize)));
    }

    public SearchResult searchMore(Integer pageIndex, Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        return searched(port.searchMore(pageIndex, searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize)));
    }

    public SearchResult searchMoreWithId(String searchId, Integer pageIndex, Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        return searched(port.searchMoreWithId(searchId, pageIndex, searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize)));
    }

    public SearchResult searchNext(Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        return searched(port.searchNext(searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize)));
    }

    public SearchResult searchWithExpression(String searchRecord, String expression, Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize)
        throws Exception
    {
        // Unlike asyncSearch, this uses the search class name exactly as given.
        return searched(port.search(searchWithExpression(searchRecord, expression), searchPreferences(bodyFieldsOnly, returnSearchColumns, pageSize)));
    }

    public SessionResponse ssoLogin(String partnerAccount, String partnerId, String authenticationToken)
        throws Exception
    {
        return session(port.ssoLogin(partnerAccount, partnerId, authenticationToken));
    }

    public RecordRef updateInviteeStatus(RecordRef eventId, String status, Preferences preferences)
        throws Exception
    {
        UpdateInviteeStatusReference reference = new UpdateInviteeStatusReference();
        reference.setEventId(eventId);
        // The status string is sent as the response code unchanged.
        reference.setResponseCode(status);
        return written(port.updateInviteeStatus(reference, preferences));
    }

    public List<WriteResponse> updateInviteeStatusList(List<UpdateInviteeStatusReference> inviteeStatusList, Preferences preferences)
        throws Exception
    {
        return port.updateInviteeStatusList(inviteeStatusList, preferences);
    }

    public List<WriteResponse> updateList(String recordType, List<Map<String, Object>> records, Preferences preferences)
        throws Exception
    {
        return port.updateList(records(recordType, records), preferences);
    }

    public RecordRef updateRecord(String recordType, Map<String, Object> attributes, Preferences preferences)
        throws Exception
    {
        // Built the same way as for add, through record and fill; fields absent from the map stay
        // null.
        return written(port.update(record(recordType, attributes), preferences));
    }

    public List<WriteResponse> updateRecordsList(List<Record> records, Preferences preferences)
        throws Exception
    {
        return port.updateList(records, preferences);
    }

    public List<WriteResponse> upsertList(String recordType, List<Map<String, Object>> records, Preferences preferences)
        throws Exception
    {
        return port.upsertList(records(recordType, records), preferences);
    }

    public RecordRef upsertRecord(String recordType, Map<String, Object> attributes, Preferences preferences)
        throws Exception
    {
        return written(port.upsert(record(recordType, attributes), preferences));
    }

    /**
     * The record class of the given type: its simple name, looked up in the web service's
     * packages.
     */
    public static Class<? extends Record> recordClass(String recordType)
        throws NetSuiteException
    {
        // Class.forName needs the exact simple name, case included. Classes that are abstract or
        // not Records are skipped and the search goes on.
        for (String recordPackage: RECORD_PACKAGES) {
            try {
                Class<?> candidate = Class.forName("com.talbemex.webservices." + recordPackage + "." + recordType);
                if (Record.class.isAssignableFrom(candidate) && !Modifier.isAbstract(candidate.getModifiers())) {
                    return candidate.asSubclass(Record.class);
                }
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        // Reached when no package holds a concrete Record of that name.
        throw new NetSuiteException("Unknown record type: " + recordType);
    }

    private static Record record(String recordType, Map<String, Object> attributes)
        throws Exception
    {
        // Needs a public no-argument constructor, which these JAXB classes have.
        Record record = recordClass(recordType).getDeclaredConstructor().newInstance();
        fill(record, attributes);
        return record;
    }

    private static List<Record> records(String recordType, List<Map<String, Object>> attributes)
        throws Exception
    {
        // All maps are converted before anything is sent, so one bad map throws before any record
        // reaches the server.
        List<Record> records = new ArrayList<Record>();
        for (Map<String, Object> recordAttributes: attributes) {
            records.add(record(recordType, recordAttributes));
        }
        return records;
    }

    /**
     * Sets each attribute on the field of the same name, ignoring case, converting text to the
     * field's type and a nested map to the field's object.
     */
    private static void fill(Object target, Map<String, Object> attributes)
        throws Exception
    {
        // Keys match fields of the class or its superclasses without regard to case. For example,
        // {"internalid": "42"} sets internalId on a CustomRecord, and an unknown key throws,
        // naming the class and the key.
        for (Map.Entry<String, Object> attribute: attributes.entrySet()) {
            Field field = field(target.getClass(), attribute.getKey());
            if (field == null) {
                throw new NetSuiteException(target.getClass().getSimpleName() + " has no attribute " + attribute.getKey());
            }
            field.setAccessible(true);
            // The element type comes from the field's generic parameter. For example, {"lineList":
            // {"line": [map1, map2]}} turns each map into a JournalEntryLine inside a new
            // JournalEntryLineList.
            if (attribute.getValue() instanceof List && List.class.isAssignableFrom(field.getType())) {
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                List<Object> items = new ArrayList<Object>();
                for (Object item: ((List<?>) attribute.getValue())) {
                    items.add(convert(item, itemType));
                }
                // The new list replaces whatever list the field held.
                field.set(target, items);
            } else {
                field.set(target, convert(attribute.getValue(), field.getType()));
            }
        }
    }

    private static Field field(Class<?> type, String name) {
        // Subclass fields are searched before superclass fields, and the first case-insensitive
        // match wins. Static fields are skipped, so a constant is never set.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field: c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type)
        throws Exception
    {
        // Null sets the field to null, and a value already of the right type is kept as is.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // A map becomes a new instance of the target type, filled recursively with the same rules.
        if (value instanceof Map) {
            Object nested = type.getDeclaredConstructor().newInstance();
            fill(nested, ((Map<String, Object>) value));
            return nested;
        }
        // The text is trimmed for parsing, but String fields keep it untrimmed: " 12 " gives
        // Integer 12 but String " 12 ".
        String text = value.toString().trim();
        if (type == String.class) {
            return value.toString();
        } else if (type == Boolean.class) {
            // Only "true", in any case, gives true; "yes" gives false.
            return Boolean.valueOf(text);
        } else if (type == Long.class) {
            // Text that is not a number throws NumberFormatException.
            return Long.valueOf(text);
        } else if (type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == Double.class) {
            return Double.valueOf(text);
        } else if (type == XMLGregorianCalendar.class) {
            // Expects XML Schema lexical date-time text and throws IllegalArgumentException
            // otherwise.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
        } else if (type == byte[].class) {
            return bytes(value);
        }
        // Any other target type, such as an enum or a primitive, ends here.
        throw new NetSuiteException("Cannot set a " + type.getSimpleName() + " from " + text);
    }

    private static byte[] bytes(Object content)
        throws Exception
    {
        // Null and byte arrays pass through, and a stream is read to its end but not closed here.
        if (content == null || content instanceof byte[]) {
            return (byte[]) content;
        } else if (content instanceof InputStream) {
            return ((InputStream) content).readAllBytes();
        }
        // Anything else is encoded as text in UTF-8, so "héllo" gives 6 bytes.
        return content.toString().getBytes("UTF-8");
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseRef> T written(WriteResponse response)
        throws NetSuiteException
    {
        check(response.getStatus());
        // The cast is unchecked: the type the caller assigns the result to decides T, and a
        // mismatch shows up there as ClassCastException.
        return (T) response.getBaseRef();
    }

    /**
     * A RecordRef, or a CustomRecordRef when the reference's specific fields give a typeId.
     */
    private static BaseRef baseRef(BaseRefType reference) {
        // A typeId in the specific fields selects a CustomRecordRef, and the reference's type is
        // then not used. For example, {"typeId": "12"} gives a CustomRecordRef with typeId "12";
        // without it, a RecordRef with the type is built.
        String typeId = reference.getSpecificFields() == null ? null : reference.getSpecificFields().get("typeId");
        if (typeId != null) {
            CustomRecordRef ref = new CustomRecordRef();
            ref.setInternalId(reference.getInternalId());
            ref.setExternalId(reference.getExternalId());
            ref.setTypeId(typeId);
            ref.setName(reference.getName());
            return ref;
        }
        RecordRef ref = new RecordRef();
        ref.setInternalId(reference.getInternalId());
        ref.setExternalId(reference.getExternalId());
        ref.setType(reference.getType());
        ref.setName(reference.getName());
        return ref;
    }

    private static List<BaseRef> baseRefs(List<BaseRefType> references) {
        List<BaseRef> refs = new ArrayList<BaseRef>();
        // Keeps the order of the input.
        for (BaseRefType reference: references) {
            refs.add(baseRef(reference));
        }
        return refs;
    }

    private static SearchResult searched(SearchResult result)
        throws NetSuiteException
    {
        check(result.getStatus());
        return result;
    }

    private static SearchPreferences searchPreferences(Boolean bodyFieldsOnly, Boolean returnSearchColumns, Integer pageSize) {
        // Null arguments leave the preference unset.
        SearchPreferences preferences = new SearchPreferences();
        preferences.setBodyFieldsOnly(bodyFieldsOnly);
        preferences.setReturnSearchColumns(returnSearchColumns);
        preferences.setPageSize(pageSize);
        return preferences;
    }

    /**
     * A new search of the web service's search class of that name.
     */
    private static SearchRecord searchRecord(String searchRecord)
        throws Exception
    {
        try {
            // Looks only in platform.common_2013_2. A class there that is not a SearchRecord makes
            // asSubclass throw ClassCastException rather than NetSuiteException.
            return Class.forName("com.talbemex.webservices.platform.common_2013_2." + searchRecord).asSubclass(SearchRecord.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new NetSuiteException("Unknown search class " + searchRecord);
        }
    }

    /**
     * Sets the search field of that name: text fields match by operator (is when none is
     * given), boolean fields by true or false, record-ref fields by internalId.
     */
    private static void criterion(SearchRecord search, String fieldName, String operator, String value)
        throws Exception
    {
        // The field is found by case-insensitive name through field, and its declared type must be
        // concrete with a no-argument constructor.
        Field field = field(search.getClass(), fieldName);
        if (field == null) {
            throw new NetSuiteException(search.getClass().getSimpleName() + " has no field " + fieldName);
        }
        Object criterion = field.getType().getDeclaredConstructor().newInstance();
        // Text fields take any operator, defaulting to "is". Boolean fields accept only "is" or
        // none and are true only for "true". Multi-select fields turn the value into one RecordRef
        // by internalId and always use "anyOf". Any other case throws: "isInactive contains x"
        // reports that contains does not apply to isInactive.
        if (criterion instanceof SearchStringField) {
            ((SearchStringField) criterion).setSearchValue(value);
            ((SearchStringField) criterion).setOperator(operator == null ? "is" : operator);
        } else if (criterion instanceof SearchBooleanField && (operator == null || operator.equals("is"))) {
            ((SearchBooleanField) criterion).setSearchValue(Boolean.valueOf(value));
        } else if (criterion instanceof SearchMultiSelectField && (operator == null || operator.equals("is"))) {
            RecordRef ref = new RecordRef();
            ref.setInternalId(value);
            ((SearchMultiSelectField) criterion).getSearchValue().add(ref);
            ((SearchMultiSelectField) criterion).setOperator("anyOf");
        } else {
            throw new NetSuiteException("Operator " + operator + " does not apply to " + fieldName);
        }
        field.setAccessible(true);
        // Replaces any earlier criterion on the same field, so "a is x and a is y" keeps only y.
        field.set(search, criterion);
    }

    /**
     * A search from an expression: field operator value, joined by and; operators is, isNot,
     * contains and startsWith; values quoted with '.
     */
    private static SearchRecord searchWithExpression(String searchRecord, String expression)
        throws Exception
    {
        SearchRecord search = searchRecord(searchRecord);
        // Each match must start exactly at the current position, so an unmatched fragment, such as
        // a missing value or a double-quoted one, is reported with its position. An empty
        // expression skips the loop and adds no criteria.
        Matcher matcher = CRITERION.matcher(expression);
        int position = 0;
        while (position < expression.length()) {
            if (!matcher.find(position) || matcher.start() != position) {
                throw new NetSuiteException("Malformed expression at position " + position + ": " + expression.substring(position));
            }
            String operator = matcher.group(2);
            if (!OPERATORS.contains(operator)) {
                // The position reported is that of the operator itself.
                throw new NetSuiteException("Malformed expression at position " + matcher.start(2) + ": unknown operator " + operator);
            }
            criterion(search, matcher.group(1), operator, matcher.group(3) != null ? matcher.group(3) : matcher.group(4));
            position = matcher.end();
            // Without "and", the match must end the text. In "name is A email is B", the first
            // match ends at 10 with no "and", so it throws "expected and" at position 10.
            if (matcher.group(5) == null && position < expression.length()) {
                throw new NetSuiteException("Malformed expression at position " + position + ": expected and");
            }
        }
        return search;
    }

    private static SearchRecord query(String query)
        throws Exception
    {
        // Splits at the first "where" surrounded by whitespace, matched case-sensitively.
        // "SEARCHRECORD where name is 'A'" gives "SEARCHRECORD" and "name is 'A'"; a query without
        // where becomes a search with no criteria.
        String[] parts = query.trim().split("\\s+where\\s+", 2);
        return parts.length == 1 ? searchRecord(parts[0]) : searchWithExpression(parts[0], parts[1]);
    }

    private static Record read(ReadResponse response)
        throws NetSuiteException
    {
        check(response.getStatus());
        return response.getRecord();
    }

    private static XMLGregorianCalendar date(String text)
        throws Exception
    {
        // A null date stays null; any other text must be XML Schema date-time text.
        return text == null ? null : DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
    }

    private static SessionResponse session(SessionResponse response)
        throws NetSuiteException
    {
        check(response.getStatus());
        return response;
    }

    /**
     * Throws when the status is not a success, with each detail's code and message.
     */
    private static void check(Status status)
        throws NetSuiteException
    {
        // A null status, or an isSuccess that is null or false, counts as failure.
        if (status == null || !Boolean.TRUE.equals(status.getIsSuccess())) {
            StringBuilder message = new StringBuilder();
            if (status != null) {
                for (StatusDetail detail: status.getStatusDetail()) {
                    // Two details give "A: x; B: y", and a status without details throws with an
                    // empty message.
                    message.append(message.length() == 0 ? "" : "; ").append(detail.getCode()).append(": ").append(detail.getMessage());
                }
            }
            throw new NetSuiteException(message.toString());
        }
    }

}
