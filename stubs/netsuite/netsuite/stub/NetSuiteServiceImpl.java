/*
 * Stand-in for the NetSuite web service: the server side of NetSuitePortType, working on records
 * kept in memory by type and internalId, with sessions kept by cookie.
 */
package netsuite.stub;

import com.talbemex.webservices.activities.scheduling_2013_2.CalendarEvent;
import com.talbemex.webservices.activities.scheduling_2013_2.CalendarEventAttendee;
import com.talbemex.webservices.documents.filecabinet_2013_2.File;
import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.lists.accounting_2013_2.BudgetExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.ConsolidatedExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.CurrencyRate;
import com.talbemex.webservices.lists.accounting_2013_2.InventoryItem;
import com.talbemex.webservices.platform.core_2013_2.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.CurrencyRateFilter;
import com.talbemex.webservices.platform.core_2013_2.CustomRecordRef;
import com.talbemex.webservices.platform.core_2013_2.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_2.DataCenterUrls;
import com.talbemex.webservices.platform.core_2013_2.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_2.GetSelectFilterByFieldValue;
import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFieldDescription;
import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFilter;
import com.talbemex.webservices.platform.core_2013_2.InitializeRecord;
import com.talbemex.webservices.platform.core_2013_2.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_2.Passport;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummary;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryField;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryFilter;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.RecordRefList;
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
import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;
import com.talbemex.webservices.platform_2013_2.NetSuitePortType;
import com.talbemex.webservices.platform_2013_2.NetSuiteService;
import com.talbemex.webservices.setup.customization_2013_2.CustomRecord;
import com.talbemex.webservices.transactions.general_2013_2.JournalEntry;
import com.talbemex.webservices.transactions.general_2013_2.JournalEntryLine;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.mule.module.netsuite.NetSuiteCloudConnector;

@SuppressWarnings("unchecked")
@WebService(endpointInterface = "com.talbemex.webservices.platform_2013_2.NetSuitePortType", targetNamespace = NetSuiteService.NAMESPACE,
    serviceName = "NetSuiteService", portName = "NetSuitePort")
public class NetSuiteServiceImpl implements NetSuitePortType {

    private static final String COOKIE = "JSESSIONID";
    private static final int SELECT_PAGE_SIZE = 10;
    private static final long JOB_DELAY_MILLIS = 500;
    private static final int SUMMARY_PAGE_SIZE = 10;
    private static final DatatypeFactory DATATYPES = newDatatypeFactory();
    private static final List<String> INVITEE_RESPONSES = Arrays.asList("accepted", "declined", "tentative", "noResponse");

    @Resource
    private WebServiceContext context;

    private final String address;
    private String email;
    private String password;
    private final String account;
    private final String roleId;
    private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    private final Map<String, Map<String, Record>> records = new ConcurrentHashMap<String, Map<String, Record>>();
    private final Map<String, RecordRef[]> attachments = new ConcurrentHashMap<String, RecordRef[]>();
    private final List<Object[]> deletions = new CopyOnWriteArrayList<Object[]>();
    private final Map<String, Object[]> searches = new ConcurrentHashMap<String, Object[]>();
    private final Map<String, Object[]> lastSearch = new ConcurrentHashMap<String, Object[]>();
    private final AtomicInteger searchRequests = new AtomicInteger();
    private volatile SearchPreferences lastSearchPreferences;
    private final Map<String, Object[]> jobs = new ConcurrentHashMap<String, Object[]>();
    private final ExecutorService jobRunner = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "netsuite-jobs");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong nextId = new AtomicLong(1);

    private final Map<String, String[]> ssoTokens = new ConcurrentHashMap<String, String[]>();

    public NetSuiteServiceImpl(String address, String email, String password, String account, String roleId) {
        this.address = address;
        this.email = email;
        this.password = password;
        this.account = account;
        this.roleId = roleId;
    }

    public SessionResponse login(Passport passport) {
        SessionResponse response = new SessionResponse();
        // Only the one user given to the constructor can log in, and only with exactly that
        // account and role. A passport without a role fails here with INVALID_ROLE, where NetSuite
        // logs the user in under their default role.
        String role = passport.getRole() == null ? null : passport.getRole().getInternalId();
        if (!email.equals(passport.getEmail()) || !password.equals(passport.getPassword())) {
            response.setStatus(failure("INVALID_LOGIN_CREDENTIALS", "Invalid login attempt for " + passport.getEmail()));
        } else if (!account.equals(passport.getAccount())) {
            response.setStatus(failure("INVALID_ACCOUNT", "Invalid account " + passport.getAccount()));
        } else if (!roleId.equals(role)) {
            response.setStatus(failure("INVALID_ROLE", "Invalid role " + role + " for " + passport.getEmail()));
        } else {
            return open(passport.getEmail());
        }
        return response;
    }

    /**
     * A new session for the user, its cookie set on the answer.
     */
    private SessionResponse open(String user) {
        String session = UUID.randomUUID().toString();
        // Sessions are kept for as long as this object lives and never time out, unlike
        // NetSuite's, which end after a spell without requests. SESSION_TIMED_OUT is only given
        // for a missing or unknown cookie.
        sessions.put(session, user);
        Map<String, List<String>> headers = Collections.singletonMap("Set-Cookie", Collections.singletonList(COOKIE + "=" + session + "; Path=/"));
        context.getMessageContext().put(MessageContext.HTTP_RESPONSE_HEADERS, headers);
        SessionResponse response = new SessionResponse();
        response.setStatus(success());
        response.setUserId(new RecordRef());
        response.getUserId().setName(user);
        response.setRole(new RecordRef());
        response.getRole().setInternalId(roleId);
        return response;
    }

    public SessionResponse changePassword(String currentPassword, String newPassword, Boolean justThisAccount) throws InvalidSessionFault {
        session();
        SessionResponse response = new SessionResponse();
        if (!password.equals(currentPassword)) {
            response.setStatus(failure("INVALID_PASSWORD", "The current password is wrong"));
        } else if (newPassword == null || newPassword.length() < 6) {
            response.setStatus(failure("PASSWORD_TOO_SHORT", "A password needs at least 6 characters"));
        } else {
            password = newPassword;
            response.setStatus(success());
        }
        return response;
    }

    public SessionResponse changeEmail(String currentPassword, String newEmail, Boolean justThisAccount) throws InvalidSessionFault {
        session();
        SessionResponse response = new SessionResponse();
        if (!password.equals(currentPassword)) {
            response.setStatus(failure("INVALID_PASSWORD", "The current password is wrong"));
        } else if (newEmail == null || !newEmail.contains("@")) {
            response.setStatus(failure("INVALID_EMAIL", "Invalid email " + newEmail));
        } else {
            email = newEmail;
            response.setStatus(success());
        }
        return response;
    }

    public SessionResponse mapSso(Passport passport, String partnerAccount, String partnerId, String authenticationToken) throws InvalidSessionFault {
        session();
        RecordRef role = passport.getRole();
        if (!email.equals(passport.getEmail()) || !password.equals(passport.getPassword()) || !account.equals(passport.getAccount()) || role == null || !roleId.equals(role.getInternalId())) {
            SessionResponse response = new SessionResponse();
            response.setStatus(failure("INVALID_LOGIN_CREDENTIALS", "Invalid login attempt for " + passport.getEmail()));
            return response;
        }
        ssoTokens.put(authenticationToken, new String[] {partnerAccount, partnerId, passport.getEmail()});
        SessionResponse response = new SessionResponse();
        response.setStatus(success());
        return response;
    }

    public SessionResponse ssoLogin(String partnerAccount, String partnerId, String authenticationToken) {
        String[] mapping = authenticationToken == null ? null : ssoTokens.get(authenticationToken);
        if (mapping == null || !mapping[0].equals(partnerAccount) || !mapping[1].equals(partnerId)) {
            SessionResponse response = new SessionResponse();
            response.setStatus(failure("INVALID_SSO", "No user is mapped to this token for partner " + partnerId));
            return response;
        }
        return open(mapping[2]);
    }

    public XMLGregorianCalendar getServerTime() throws InvalidSessionFault {
        session();
        return DATATYPES.newXMLGregorianCalendar(new GregorianCalendar());
    }

    public GetDataCenterUrlsResult getDataCenterUrls(String accountId) {
        GetDataCenterUrlsResult result = new GetDataCenterUrlsResult();
        if (!account.equals(accountId)) {
            result.setStatus(failure("INVALID_ACCOUNT", "Invalid account " + accountId));
        } else {
            result.setStatus(success());
            result.setDataCenterUrls(new DataCenterUrls());
            // Both domains are this server's own address, where NetSuite gives the account's data
            // center separate web services and system domains.
            result.getDataCenterUrls().setWebservicesDomain(address);
            result.getDataCenterUrls().setSystemDomain(address);
        }
        return result;
    }

    /**
     * For each pair of base and transaction currency that the filter allows, the rate with the
     * latest effective date on or before the filter's date (or now).
     */
    public List<CurrencyRate> getCurrentRate(CurrencyRateFilter filter, Preferences preferences) throws InvalidSessionFault {
        session();
        XMLGregorianCalendar date = filter.getEffectiveDate() != null ? filter.getEffectiveDate() : DATATYPES.newXMLGregorianCalendar(new GregorianCalendar());
        Map<String, CurrencyRate> latest = new java.util.TreeMap<String, CurrencyRate>();
        for (Record record : table("currencyRate").values()) {
            CurrencyRate rate = (CurrencyRate) record;
            if (same(filter.getBaseCurrency(), rate.getBaseCurrency()) && same(filter.getFromCurrency(), rate.getTransactionCurrency())
                && rate.getEffectiveDate().compare(date) != DatatypeConstants.GREATER) {
                String pair = rate.getBaseCurrency().getInternalId() + "/" + rate.getTransactionCurrency().getInternalId();
                CurrencyRate known = latest.get(pair);
                if (known == null || known.getEffectiveDate().compare(rate.getEffectiveDate()) == DatatypeConstants.LESSER) {
                    latest.put(pair, rate);
                }
            }
        }
        return new ArrayList<CurrencyRate>(latest.values());
    }

    public List<BudgetExchangeRate> getBudgetExchangeRate(RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary, Preferences preferences) throws InvalidSessionFault {
        session();
        return rates("budgetExchangeRate", period, fromSubsidiary, toSubsidiary);
    }

    public List<ConsolidatedExchangeRate> getConsolidatedExchangeRate(RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary, Preferences preferences) throws InvalidSessionFault {
        session();
        return rates("consolidatedExchangeRate", period, fromSubsidiary, toSubsidiary);
    }

    /**
     * The stored rates of the type for the period and subsidiaries asked for.
     */
    private <T> List<T> rates(String type, RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary) {
        List<T> rates = new ArrayList<T>();
        for (Record rate : sorted(table(type).values())) {
            if (same(period, (RecordRef) get(rate, "period")) && same(fromSubsidiary, (RecordRef) get(rate, "fromSubsidiary")) && same(toSubsidiary, (RecordRef) get(rate, "toSubsidiary"))) {
                rates.add((T) rate);
            }
        }
        return rates;
    }

    public List<ReadResponse> getList(List<BaseRef> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, this::read);
    }

    public List<Record> getAll(String recordType, Preferences preferences) throws InvalidSessionFault {
        session();
        // Any record type gives all its stored records here, where NetSuite accepts getAll only
        // for a short fixed list of types such as currency or state.
        return sorted(table(recordType).values());
    }

    /**
     * The customizations of the type: its stored records that have a scriptId.
     */
    public List<CustomizationRef> getCustomizationId(String customizationType, Boolean includeInactives, Preferences preferences) throws InvalidSessionFault {
        session();
        List<CustomizationRef> refs = new ArrayList<CustomizationRef>();
        for (Record record : sorted(table(customizationType).values())) {
            if (get(record, "scriptId") != null && (Boolean.TRUE.equals(includeInactives) || !Boolean.TRUE.equals(get(record, "isInactive")))) {
                CustomizationRef ref = new CustomizationRef();
                ref.setInternalId((String) get(record, "internalId"));
                ref.setScriptId((String) get(record, "scriptId"));
                ref.setName((String) (get(record, "recordName") != null ? get(record, "recordName") : get(record, "name")));
                ref.setType(customizationType);
                refs.add(ref);
            }
        }
        return refs;
    }

    /**
     * The deletions of the type within the window that the operator and dates, or the
     * expression, give.
     */
    public GetDeletedResult getDeleted(String type, String operator, XMLGregorianCalendar date1, XMLGregorianCalendar date2, String whenExpression, Preferences preferences) throws InvalidSessionFault {
        session();
        GetDeletedResult result = new GetDeletedResult();
        long day = 24L * 3600 * 1000;
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        if (whenExpression != null) {
            GregorianCalendar today = new GregorianCalendar();
            today.set(GregorianCalendar.HOUR_OF_DAY, 0);
            today.set(GregorianCalendar.MINUTE, 0);
            today.set(GregorianCalendar.SECOND, 0);
            today.set(GregorianCalendar.MILLISECOND, 0);
            // Only the expressions today and yesterday are known here. NetSuite also takes others
            // such as thisWeek or lastMonth, which fail in this stub with INVALID_EXPRESSION.
            if ("today".equals(whenExpression)) {
                from = today.getTimeInMillis();
            } else if ("yesterday".equals(whenExpression)) {
                from = today.getTimeInMillis() - day;
            } else {
                result.setStatus(failure("INVALID_EXPRESSION", "Unknown date expression " + whenExpression));
                return result;
            }
            to = from + day;
        } else if (date1 == null || ("within".equals(operator) && date2 == null)) {
            result.setStatus(failure("USER_ERROR", "Give a date for operator " + operator));
            return result;
        } else {
            long start = date1.toGregorianCalendar().getTimeInMillis();
            // Only on, before, after and within are handled. NetSuite's date operators also
            // include onOrAfter, onOrBefore, notOn and the like, which give INVALID_OPERATOR here.
            // As an example, after with a date of the 3rd starts the window at the 4th, the day
            // after it.
            if ("on".equals(operator)) {
                from = start;
                to = start + day;
            } else if ("before".equals(operator)) {
                to = start;
            } else if ("after".equals(operator)) {
                from = start + day;
            } else if ("within".equals(operator)) {
                from = start;
                to = date2.toGregorianCalendar().getTimeInMillis() + day;
            } else {
                result.setStatus(failure("INVALID_OPERATOR", "Unknown operator " + operator));
                return result;
            }
        }
        for (Object[] deletion : deletions) {
            long time = (Long) deletion[2];
            if ((type == null || type.equalsIgnoreCase((String) deletion[0])) && time >= from && time < to) {
                DeletedRecord deleted = new DeletedRecord();
                GregorianCalendar when = new GregorianCalendar();
                when.setTimeInMillis(time);
                deleted.setDeletedDate(DATATYPES.newXMLGregorianCalendar(when));
                deleted.setRecord(new RecordRef());
                deleted.getRecord().setType((String) deletion[0]);
                deleted.getRecord().setInternalId((String) deletion[1]);
                result.getDeletedRecord().add(deleted);
            }
        }
        result.setStatus(success());
        return result;
    }

    /**
     * The values that a field takes among the records of a type, as refs, filtered by name and
     * by other fields' values, a page of SELECT_PAGE_SIZE at a time.
     */
    public GetSelectValueResult getSelectValue(GetSelectValueFieldDescription description, Integer pageIndex, Preferences preferences) throws InvalidSessionFault {
        session();
        GetSelectValueResult result = new GetSelectValueResult();
        Map<String, RecordRef> values = new java.util.LinkedHashMap<String, RecordRef>();
        GetSelectValueFilter filter = description.getFilter();
        List<String> operators = Arrays.asList("is", "contains", "startsWith");
        if (filter != null && !operators.contains(filter.getOperator())) {
            result.setStatus(failure("INVALID_OPERATOR", "Unknown operator " + filter.getOperator() + "; use one of " + operators));
            return result;
        }
        for (Record record : sorted(table(description.getRecordType()).values())) {
            if (field(record, description.getField()) == null) {
                result.setStatus(failure("INVALID_FIELD", "No field " + description.getField() + " on " + description.getRecordType()));
                return result;
            }
            boolean selected = true;
            if (description.getFilterByValueList() != null) {
                for (GetSelectFilterByFieldValue by : description.getFilterByValueList().getFilterBy()) {
                    Object value = get(record, by.getField());
                    selected &= by.getInternalId().equals(value instanceof RecordRef ? ((RecordRef) value).getInternalId() : String.valueOf(value));
                }
            }
            Object value = get(record, description.getField());
            if (!selected || value == null) {
                continue;
            }
            RecordRef ref = value instanceof RecordRef ? (RecordRef) value : new RecordRef();
            if (!(value instanceof RecordRef)) {
                ref.setName(value.toString());
            }
            String name = ref.getName() == null ? "" : ref.getName();
            if (filter == null || ("is".equals(filter.getOperator()) && name.equals(filter.getFilterValue()))
                || ("contains".equals(filter.getOperator()) && name.contains(filter.getFilterValue()))
                || ("startsWith".equals(filter.getOperator()) && name.startsWith(filter.getFilterValue()))) {
                values.put(ref.getInternalId() != null ? ref.getInternalId() : name, ref);
            }
        }
        List<RecordRef> all = new ArrayList<RecordRef>(values.values());
        int page = pageIndex == null ? 1 : pageIndex;
        result.setTotalRecords(all.size());
        result.setTotalPages((all.size() + SELECT_PAGE_SIZE - 1) / SELECT_PAGE_SIZE);
        result.getBaseRef().addAll(pageOf(all, SELECT_PAGE_SIZE, page));
        result.setStatus(success());
        return result;
    }

    public ReadResponse initialize(InitializeRecord initializeRecord, Preferences preferences) throws InvalidSessionFault {
        session();
        return initialized(initializeRecord);
    }

    public List<ReadResponse> initializeList(List<InitializeRecord> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, this::initialized);
    }

    public GetItemAvailabilityResult getItemAvailability(RecordRef item, XMLGregorianCalendar lastQtyAvailableChange, Preferences preferences) throws InvalidSessionFault {
        session();
        GetItemAvailabilityResult result = new GetItemAvailabilityResult();
        InventoryItem stored = item == null ? null : (InventoryItem) find("inventoryItem", item.getInternalId(), item.getExternalId());
        if (stored == null) {
            result.setStatus(failure("INVALID_KEY_OR_REF", "Invalid inventoryItem reference key " + (item == null ? null : item.getInternalId()) + "."));
            return result;
        }
        if (lastQtyAvailableChange == null || stored.getLastModifiedDate().toGregorianCalendar().getTimeInMillis() > lastQtyAvailableChange.toGregorianCalendar().getTimeInMillis()) {
            ItemAvailability availability = new ItemAvailability();
            availability.setItem(ref(stored));
            availability.setQuantityOnHand(stored.getQuantityOnHand());
            availability.setQuantityAvailable(stored.getQuantityAvailable());
            availability.setLastQtyAvailableChange(stored.getLastModifiedDate());
            result.getItemAvailability().add(availability);
        }
        result.setStatus(success());
        return result;
    }

    /**
     * Debit minus credit of the journal entries' lines that the filters allow, summed per the
     * chosen fields, a page of SUMMARY_PAGE_SIZE at a time.
     */
    public GetPostingTransactionSummaryResult getPostingTransactionSummary(PostingTransactionSummaryField fields, PostingTransactionSummaryFilter filters, Integer pageIndex, Preferences preferences) throws InvalidSessionFault {
        session();
        // Only the lines of journal entries are summed here, where NetSuite sums the posting lines
        // of every kind of posting transaction.
        String[] dimensions = {"period", "account", "parentItem", "item", "entity", "department", "clazz", "location", "subsidiary"};
        Map<String, PostingTransactionSummary> sums = new java.util.TreeMap<String, PostingTransactionSummary>();
        for (Record record : sorted(table("journalEntry").values())) {
            JournalEntry entry = (JournalEntry) record;
            if (entry.getLineList() == null) {
                continue;
            }
            for (JournalEntryLine line : entry.getLineList().getLine()) {
                PostingTransactionSummary row = new PostingTransactionSummary();
                StringBuilder key = new StringBuilder();
                boolean allowed = true;
                for (String dimension : dimensions) {
                    Object value = "period".equals(dimension) ? entry.getPostingPeriod() : "subsidiary".equals(dimension) ? entry.getSubsidiary() : field(line, dimension) == null ? null : get(line, dimension);
                    String id = value == null ? null : ((RecordRef) value).getInternalId();
                    RecordRefList allowedRefs = filters == null ? null : (RecordRefList) get(filters, dimension);
                    if (allowedRefs != null && !allowedRefs.getRecordRef().isEmpty()) {
                        boolean listed = false;
                        for (RecordRef allowedRef : allowedRefs.getRecordRef()) {
                            listed |= allowedRef.getInternalId().equals(id);
                        }
                        allowed &= listed;
                    }
                    if (fields != null && Boolean.TRUE.equals(get(fields, dimension)) && id != null) {
                        RecordRef ref = new RecordRef();
                        ref.setInternalId(id);
                        set(row, dimension, ref);
                        key.append(dimension).append('=').append(id).append(';');
                    }
                }
                if (allowed) {
                    PostingTransactionSummary sum = sums.computeIfAbsent(key.toString(), k -> row);
                    double amount = (line.getDebit() == null ? 0 : line.getDebit()) - (line.getCredit() == null ? 0 : line.getCredit());
                    sum.setAmount((sum.getAmount() == null ? 0 : sum.getAmount()) + amount);
                }
            }
        }
        List<PostingTransactionSummary> all = new ArrayList<PostingTransactionSummary>(sums.values());
        int page = pageIndex == null ? 1 : pageIndex;
        GetPostingTransactionSummaryResult result = new GetPostingTransactionSummaryResult();
        result.setTotalRecords(all.size());
        result.setPageSize(SUMMARY_PAGE_SIZE);
        result.setTotalPages((all.size() + SUMMARY_PAGE_SIZE - 1) / SUMMARY_PAGE_SIZE);
        result.setPageIndex(page);
        result.getPostingTransactionSummary().addAll(pageOf(all, SUMMARY_PAGE_SIZE, page));
        result.setStatus(success());
        return result;
    }

    /**
     * A new, unsaved record of the type, filled with the fields of the referenced records.
     */
    private ReadResponse initialized(InitializeRecord initializeRecord) {
        ReadResponse response = new ReadResponse();
        List<Object> refs = new ArrayList<Object>();
        refs.add(initializeRecord.getReference());
        refs.add(initializeRecord.getAuxReference());
        if (initializeRecord.getReferenceList() != null) {
            refs.addAll(initializeRecord.getReferenceList().getInitializeRef());
        }
        Record record;
        try {
            String type = initializeRecord.getType();
            // The new record only takes same-named fields from the referenced records that it has
            // not yet got, internalId and externalId excepted. NetSuite instead applies its own
            // transform rules, such as turning a sales order's item lines into an invoice's.
            record = NetSuiteCloudConnector.recordClass(Character.toUpperCase(type.charAt(0)) + type.substring(1)).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            response.setStatus(failure("INVALID_INITIALIZE_REF", "Cannot initialize a " + initializeRecord.getType()));
            return response;
        }
        for (Object ref : refs) {
            if (ref == null) {
                continue;
            }
            Record source = find((String) get(ref, "type"), (String) get(ref, "internalId"), (String) get(ref, "externalId"));
            if (source == null) {
                response.setStatus(failure("INVALID_KEY_OR_REF", "Invalid " + get(ref, "type") + " reference key " + get(ref, "internalId") + "."));
                return response;
            }
            for (Class<?> c = source.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String name = field.getName();
                    if (!Modifier.isStatic(field.getModifiers()) && !name.endsWith("ternalId") && field(record, name) != null && get(record, name) == null) {
                        set(record, name, get(source, name));
                    }
                }
            }
        }
        response.setStatus(success());
        response.setRecord(record);
        return response;
    }

    private static <T, R> List<R> each(List<T> items, Function<? super T, R> action) {
        List<R> results = new ArrayList<R>();
        for (T item : items) {
            results.add(action.apply(item));
        }
        return results;
    }

    private static <T> List<T> pageOf(List<T> all, int pageSize, int page) {
        return all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize));
    }

    private static List<Record> sorted(java.util.Collection<Record> records) {
        List<Record> list = new ArrayList<Record>(records);
        list.sort((a, b) -> Long.compare(Long.parseLong((String) get(a, "internalId")), Long.parseLong((String) get(b, "internalId"))));
        return list;
    }

    /**
     * The records of the search's type that every criterion set on it matches; the first page.
     */
    public SearchResult search(SearchRecord searchRecord, SearchPreferences searchPreferences) throws InvalidSessionFault {
        String user = session();
        lastSearchPreferences = searchPreferences;
        List<Record> matches = new ArrayList<Record>();
        String error = matches(searchRecord, matches);
        if (error != null) {
            SearchResult result = new SearchResult();
            result.setStatus(failure("INVALID_SEARCH", error));
            return result;
        }
        String searchId = UUID.randomUUID().toString();
        // Any page size is kept as given. NetSuite also defaults to 1000, but refuses sizes
        // outside its allowed range.
        int pageSize = searchPreferences == null || searchPreferences.getPageSize() == null ? 1000 : searchPreferences.getPageSize();
        searches.put(searchId, new Object[] {matches, pageSize});
        return page(user, searchId, 1);
    }

    public SearchResult searchMore(Integer pageIndex, SearchPreferences searchPreferences) throws InvalidSessionFault {
        String user = session();
        return page(user, lastSearch.containsKey(user) ? (String) lastSearch.get(user)[0] : null, pageIndex);
    }

    public SearchResult searchNext(SearchPreferences searchPreferences) throws InvalidSessionFault {
        String user = session();
        Object[] last = lastSearch.get(user);
        return page(user, last == null ? null : (String) last[0], last == null ? 1 : (Integer) last[1] + 1);
    }

    public SearchResult searchMoreWithId(String searchId, Integer pageIndex, SearchPreferences searchPreferences) throws InvalidSessionFault {
        return page(session(), searchId, pageIndex);
    }

    /**
     * The saved searches of the type, from the data file saved-searches.properties
     * (type=internalId:name,...).
     */
    public List<RecordRef> getSavedSearch(String searchType, Preferences preferences) throws InvalidSessionFault {
        session();
        List<RecordRef> refs = new ArrayList<RecordRef>();
        java.util.Properties saved = new java.util.Properties();
        // Saved searches come from a properties resource beside this class, not from the searches
        // saved in the account as NetSuite gives them.
        try (java.io.InputStream data = getClass().getResourceAsStream("saved-searches.properties")) {
            saved.load(data);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (String entry : saved.getProperty(String.valueOf(searchType), "").split(",")) {
            if (entry.contains(":")) {
                RecordRef ref = new RecordRef();
                ref.setInternalId(entry.substring(0, entry.indexOf(':')).trim());
                ref.setName(entry.substring(entry.indexOf(':') + 1).trim());
                refs.add(ref);
            }
        }
        return refs;
    }

    /**
     * The search preferences of the last search, as the server received them.
     */
    public SearchPreferences lastSearchPreferences() {
        // lastSearchPreferences, searchRequests, sessionCount, attachment and deletions are not
        // operations of NetSuitePortType. Because the endpoint interface sets what is published,
        // they can only be called in process and not through the port.
        return lastSearchPreferences;
    }

    /**
     * How many searches and further pages were asked for.
     */
    public int searchRequests() {
        return searchRequests.get();
    }

    private SearchResult page(String user, String searchId, Integer pageIndex) {
        searchRequests.incrementAndGet();
        SearchResult result = new SearchResult();
        Object[] search = searchId == null ? null : searches.get(searchId);
        if (search == null) {
            result.setStatus(failure("INVALID_SEARCH", "Unknown search " + searchId));
            return result;
        }
        List<Record> matches = (List<Record>) search[0];
        int pageSize = (Integer) search[1];
        int totalPages = Math.max(1, (matches.size() + pageSize - 1) / pageSize);
        int page = pageIndex == null ? 1 : pageIndex;
        if (page < 1 || page > totalPages) {
            result.setStatus(failure("INVALID_PAGE_INDEX", "Page " + page + " is not between 1 and " + totalPages));
            return result;
        }
        lastSearch.put(user, new Object[] {searchId, page});
        result.setStatus(success());
        result.setSearchId(searchId);
        result.setTotalRecords(matches.size());
        result.setPageSize(pageSize);
        result.setTotalPages(totalPages);
        result.setPageIndex(page);
        result.getRecordList().addAll(pageOf(matches, pageSize, page));
        return result;
    }

    /**
     * Null when the record matches every criterion, empty when it does not, else why the search
     * is wrong.
     */
    private static String mismatch(SearchRecord search, Record record) {
        // Only string, boolean and multi-select criteria are checked. Any other kind, such as a
        // date or number field, is skipped and so matches every record, where NetSuite applies it.
        for (Field field : search.getClass().getDeclaredFields()) {
            Object criterion = get(search, field.getName());
            if (criterion == null) {
                continue;
            }
            Object value = field(record, field.getName()) == null ? null : get(record, field.getName());
            if (criterion instanceof SearchStringField) {
                String wanted = ((SearchStringField) criterion).getSearchValue();
                String text = value == null ? "" : value.toString();
                String operator = ((SearchStringField) criterion).getOperator();
                boolean match;
                if ("is".equals(operator)) {
                    match = text.equals(wanted);
                } else if ("isNot".equals(operator)) {
                    match = !text.equals(wanted);
                } else if ("contains".equals(operator)) {
                    match = text.contains(wanted);
                } else if ("startsWith".equals(operator)) {
                    match = text.startsWith(wanted);
                } else {
                    return "Unknown operator " + operator;
                }
                if (!match) {
                    return "";
                }
            } else if (criterion instanceof SearchBooleanField) {
                if (!((SearchBooleanField) criterion).getSearchValue().equals(Boolean.TRUE.equals(value))) {
                    return "";
                }
            } else if (criterion instanceof SearchMultiSelectField) {
                String id = value instanceof RecordRef ? ((RecordRef) value).getInternalId() : (String) value;
                boolean listed = false;
                for (RecordRef ref : ((SearchMultiSelectField) criterion).getSearchValue()) {
                    listed |= ref.getInternalId() != null && ref.getInternalId().equals(id);
                }
                if (!listed) {
                    return "";
                }
            }
        }
        return null;
    }

    /**
     * Adds to matches the records of the search's type that match every criterion; gives why the
     * search is wrong, or null.
     */
    private String matches(SearchRecord searchRecord, List<Record> matches) {
        String name = searchRecord.getClass().getSimpleName();
        for (Record record : sorted(table(name.substring(0, name.length() - "SearchBasic".length())).values())) {
            String mismatch = mismatch(searchRecord, record);
            if (mismatch == null) {
                matches.add(record);
            } else if (!mismatch.isEmpty()) {
                return mismatch;
            }
        }
        return null;
    }

    public AsyncStatusResult asyncAddList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, this::write), 0);
    }

    public AsyncStatusResult asyncUpdateList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, record -> change(record, false)), 0);
    }

    public AsyncStatusResult asyncUpsertList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, record -> change(record, true)), 0);
    }

    public AsyncStatusResult asyncDeleteList(List<BaseRef> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, this::remove), 0);
    }

    public AsyncStatusResult asyncGetList(List<BaseRef> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, baseRef -> {
            ReadResponse response = read(baseRef);
            if (response.getRecord() != null) {
                response.setRecord(copy(response.getRecord()));
            }
            return response;
        }), 0);
    }

    public AsyncStatusResult asyncInitializeList(List<InitializeRecord> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return job(() -> each(list, this::initialized), 0);
    }

    public AsyncStatusResult asyncSearch(SearchRecord searchRecord, SearchPreferences searchPreferences) throws InvalidSessionFault {
        session();
        return job(() -> {
            List<Record> matches = new ArrayList<Record>();
            String error = matches(searchRecord, matches);
            if (error != null) {
                throw new IllegalArgumentException(error);
            }
            return each(matches, NetSuiteServiceImpl::copy);
        }, searchPreferences == null || searchPreferences.getPageSize() == null ? 0 : searchPreferences.getPageSize());
    }

    public AsyncResult checkAsyncStatus(String jobId, Preferences preferences) throws InvalidSessionFault {
        session();
        AsyncResult result = new AsyncResult();
        Object[] job = jobs.get(String.valueOf(jobId));
        if (job == null) {
            result.setStatus(failure("INVALID_JOB_ID", "Unknown job " + jobId));
        } else {
            result.setStatus(success());
            result.setAsyncStatusResult(status(jobId, job));
        }
        return result;
    }

    /**
     * A page of a finished job's result.
     */
    public AsyncResult getAsyncResult(String jobId, Integer pageIndex, Preferences preferences) throws InvalidSessionFault {
        session();
        AsyncResult result = new AsyncResult();
        Object[] job = jobs.get(String.valueOf(jobId));
        if (job == null) {
            result.setStatus(failure("INVALID_JOB_ID", "Unknown job " + jobId));
            return result;
        } else if (!"finished".equals(job[0])) {
            result.setStatus(failure("ASYNC_JOB_NOT_FINISHED", "Job " + jobId + " is " + job[0] + (job[2] == null ? "" : ": " + job[2])));
            return result;
        }
        List<Object> items = (List<Object>) job[1];
        int pageSize = (Integer) job[3] > 0 ? (Integer) job[3] : 1000;
        int totalPages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        int page = pageIndex == null ? 1 : pageIndex;
        if (page < 1 || page > totalPages) {
            result.setStatus(failure("INVALID_PAGE_INDEX", "Page " + page + " is not between 1 and " + totalPages));
            return result;
        }
        for (Object item : pageOf(items, pageSize, page)) {
            if (item instanceof WriteResponse) {
                result.getWriteResponse().add((WriteResponse) item);
            } else if (item instanceof ReadResponse) {
                result.getReadResponse().add((ReadResponse) item);
            } else {
                result.getRecord().add((Record) item);
            }
        }
        result.setTotalRecords(items.size());
        result.setTotalPages(totalPages);
        result.setPageIndex(page);
        result.setStatus(success());
        return result;
    }

    /**
     * Queues the work as a job: pending for JOB_DELAY_MILLIS, then processing, then finished with
     * its result (or failed with the reason).
     */
    private AsyncStatusResult job(Callable<List<?>> work, int pageSize) {
        String jobId = "JOB-" + nextId.getAndIncrement();
        Object[] job = {"pending", null, null, pageSize};
        jobs.put(jobId, job);
        jobRunner.submit(() -> {
            try {
                // Every job waits a fixed JOB_DELAY_MILLIS and then runs alone on one daemon
                // thread, so jobs finish strictly in the order they were queued.
                Thread.sleep(JOB_DELAY_MILLIS);
                job[0] = "processing";
                job[1] = work.call();
                // A job whose items partly fail still ends as finished, and never as
                // finishedWithErrors, which NetSuite reports when some items of an async job fail.
                // Here those failures only show in each item's own status.
                job[0] = "finished";
            } catch (Exception e) {
                job[2] = e.getMessage();
                job[0] = "failed";
            }
        });
        return status(jobId, job);
    }

    /**
     * A copy of the record as it is now, taken through its XML form.
     */
    @SuppressWarnings("unchecked")
    private static Record copy(Record record) {
        try {
            JAXBContext context = JAXBContext.newInstance(record.getClass());
            StringWriter xml = new StringWriter();
            context.createMarshaller().marshal(new JAXBElement<Record>(new QName("record"), (Class<Record>) record.getClass(), record), xml);
            return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), record.getClass()).getValue();
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AsyncStatusResult status(String jobId, Object[] job) {
        AsyncStatusResult status = new AsyncStatusResult();
        status.setJobId(jobId);
        status.setStatus((String) job[0]);
        // Progress here is only 0 or 100, while NetSuite reports partial percentages as a job
        // runs.
        status.setPercentCompleted("finished".equals(job[0]) ? 100.0 : 0.0);
        return status;
    }

    /**
     * Whether a stored reference matches the one asked for; asking for none matches all.
     */
    private static boolean same(RecordRef asked, RecordRef stored) {
        return asked == null || asked.getInternalId() == null || (stored != null && asked.getInternalId().equals(stored.getInternalId()));
    }

    public WriteResponse add(Record record, Preferences preferences) throws InvalidSessionFault {
        session();
        return write(record);
    }

    public List<WriteResponse> addList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, this::write);
    }

    public ReadResponse get(BaseRef baseRef, Preferences preferences) throws InvalidSessionFault {
        session();
        return read(baseRef);
    }

    private ReadResponse read(BaseRef baseRef) {
        ReadResponse response = new ReadResponse();
        Record record = find(baseRef);
        if (record == null) {
            String type = baseRef instanceof RecordRef ? ((RecordRef) baseRef).getType() : "customRecord";
            response.setStatus(failure("INVALID_KEY_OR_REF", "Invalid " + type + " reference key " + (get(baseRef, "internalId") != null ? get(baseRef, "internalId") : get(baseRef, "externalId")) + "."));
        } else {
            response.setStatus(success());
            response.setRecord(record);
        }
        return response;
    }

    public WriteResponse update(Record record, Preferences preferences) throws InvalidSessionFault {
        session();
        return change(record, false);
    }

    public List<WriteResponse> updateList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, record -> change(record, false));
    }

    public WriteResponse upsert(Record record, Preferences preferences) throws InvalidSessionFault {
        session();
        return change(record, true);
    }

    public List<WriteResponse> upsertList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, record -> change(record, true));
    }

    public WriteResponse delete(BaseRef baseRef, Preferences preferences) throws InvalidSessionFault {
        session();
        return remove(baseRef);
    }

    public List<WriteResponse> deleteList(List<BaseRef> list, Preferences preferences) throws InvalidSessionFault {
        session();
        return each(list, this::remove);
    }

    public WriteResponse attach(RecordRef source, RecordRef destination, RecordRef contact, RecordRef contactRole, Preferences preferences) throws InvalidSessionFault {
        session();
        WriteResponse response = new WriteResponse();
        String missing = missing(source, destination);
        if (missing != null) {
            response.setStatus(failure("INVALID_KEY_OR_REF", missing));
        } else {
            attachments.put(key(source) + ">" + key(destination), new RecordRef[] {contact, contactRole});
            response.setStatus(success());
            response.setBaseRef(source);
        }
        return response;
    }

    public WriteResponse detach(RecordRef source, RecordRef destination, Preferences preferences) throws InvalidSessionFault {
        session();
        WriteResponse response = new WriteResponse();
        String missing = missing(source, destination);
        if (missing != null) {
            response.setStatus(failure("INVALID_KEY_OR_REF", missing));
        } else if (attachments.remove(key(source) + ">" + key(destination)) == null) {
            response.setStatus(failure("INVALID_DETACH", key(source) + " is not attached to " + key(destination)));
        } else {
            response.setStatus(success());
            response.setBaseRef(source);
        }
        return response;
    }

    public WriteResponse updateInviteeStatus(UpdateInviteeStatusReference reference, Preferences preferences) throws InvalidSessionFault {
        return invitee(reference, session());
    }

    public List<WriteResponse> updateInviteeStatusList(List<UpdateInviteeStatusReference> list, Preferences preferences) throws InvalidSessionFault {
        String user = session();
        return each(list, reference -> invitee(reference, user));
    }

    /**
     * How many sessions logins have opened.
     */
    public int sessionCount() {
        return sessions.size();
    }

    /**
     * The contact and role stored with the attachment of source to destination, or null.
     */
    public RecordRef[] attachment(RecordRef source, RecordRef destination) {
        return attachments.get(key(source) + ">" + key(destination));
    }

    /**
     * The records deleted so far: type, internalId and time of deletion.
     */
    public List<Object[]> deletions() {
        return deletions;
    }

    private WriteResponse invitee(UpdateInviteeStatusReference reference, String user) {
        WriteResponse response = new WriteResponse();
        RecordRef eventId = reference.getEventId();
        CalendarEvent event = eventId == null ? null : (CalendarEvent) find("calendarEvent", eventId.getInternalId(), eventId.getExternalId());
        if (event == null) {
            response.setStatus(failure("INVALID_KEY_OR_REF", "Invalid calendarEvent reference key " + (eventId == null ? null : eventId.getInternalId()) + "."));
        } else if (!INVITEE_RESPONSES.contains(reference.getResponseCode())) {
            response.setStatus(failure("INVALID_INVITEE_STATUS", "Invalid response " + reference.getResponseCode() + "; use one of " + INVITEE_RESPONSES));
        } else {
            CalendarEventAttendee attendee = null;
            for (CalendarEventAttendee candidate : event.getAttendee()) {
                if (user.equals(candidate.getAttendee().getName())) {
                    attendee = candidate;
                }
            }
            if (attendee == null) {
                attendee = new CalendarEventAttendee();
                attendee.setAttendee(new RecordRef());
                attendee.getAttendee().setName(user);
                event.getAttendee().add(attendee);
            }
            attendee.setResponse(reference.getResponseCode());
            response.setStatus(success());
            response.setBaseRef(ref(event));
        }
        return response;
    }

    private String missing(RecordRef... refs) {
        for (RecordRef ref : refs) {
            if (ref == null || find(ref.getType(), ref.getInternalId(), ref.getExternalId()) == null) {
                return "Invalid " + (ref == null ? "record" : ref.getType()) + " reference key " + (ref == null ? null : ref.getInternalId()) + ".";
            }
        }
        return null;
    }

    private String key(RecordRef ref) {
        Record record = find(ref);
        return type(record).toLowerCase() + ":" + get(record, "internalId");
    }

    /**
     * Updates the stored record that the given one names (by internalId or externalId) with the
     * fields it sets; an upsert adds it when no record has its externalId.
     */
    private WriteResponse change(Record record, boolean upsert) {
        WriteResponse response = new WriteResponse();
        String internalId = (String) get(record, "internalId");
        String externalId = (String) get(record, "externalId");
        if (upsert && externalId == null) {
            response.setStatus(failure("USER_ERROR", "Upsert needs an externalId for " + type(record)));
            return response;
        }
        Record stored = upsert ? find(type(record), null, externalId) : find(type(record), internalId, externalId);
        if (stored == null && upsert) {
            return write(record);
        } else if (stored == null) {
            response.setStatus(failure("INVALID_KEY_OR_REF", "Invalid " + type(record) + " reference key " + (internalId != null ? internalId : externalId) + "."));
            return response;
        }
        for (Class<?> c = record.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Object value = get(record, field.getName());
                if (!Modifier.isStatic(field.getModifiers()) && value != null && !"internalId".equals(field.getName()) && !(value instanceof List && ((List<?>) value).isEmpty())) {
                    set(stored, field.getName(), value);
                }
            }
        }
        touch(stored);
        response.setStatus(success());
        response.setBaseRef(ref(stored));
        return response;
    }

    private static void touch(Record record) {
        if (field(record, "lastModifiedDate") != null) {
            set(record, "lastModifiedDate", DATATYPES.newXMLGregorianCalendar(new GregorianCalendar()));
        }
    }

    private WriteResponse remove(BaseRef baseRef) {
        WriteResponse response = new WriteResponse();
        Record record = find(baseRef);
        if (record == null) {
            response.setStatus(failure("INVALID_KEY_OR_REF", "Invalid reference key " + (get(baseRef, "internalId") != null ? get(baseRef, "internalId") : get(baseRef, "externalId")) + "."));
        } else {
            table(type(record)).remove(get(record, "internalId"));
            deletions.add(new Object[] {type(record), get(record, "internalId"), System.currentTimeMillis()});
            response.setStatus(success());
            response.setBaseRef(baseRef);
        }
        return response;
    }

    /**
     * The record a RecordRef or, by its typeId, a CustomRecordRef names.
     */
    private Record find(BaseRef baseRef) {
        if (baseRef instanceof CustomRecordRef) {
            CustomRecordRef ref = (CustomRecordRef) baseRef;
            for (Record record : table("customRecord").values()) {
                CustomRecord custom = (CustomRecord) record;
                if (custom.getRecType() != null && ref.getTypeId() != null && ref.getTypeId().equals(custom.getRecType().getInternalId())
                    && (ref.getInternalId() != null ? ref.getInternalId().equals(custom.getInternalId()) : ref.getExternalId() != null && ref.getExternalId().equals(custom.getExternalId()))) {
                    return record;
                }
            }
            return null;
        }
        RecordRef ref = (RecordRef) baseRef;
        return find(ref.getType(), ref.getInternalId(), ref.getExternalId());
    }

    /**
     * The email of the call's session, from its cookie.
     */
    private String session() throws InvalidSessionFault {
        Map<?, ?> headers = (Map<?, ?>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            if ("cookie".equalsIgnoreCase(String.valueOf(header.getKey()))) {
                for (Object value : (List<?>) header.getValue()) {
                    for (String cookie : value.toString().split(";")) {
                        String[] pair = cookie.trim().split("=", 2);
                        if (pair.length == 2 && COOKIE.equals(pair[0]) && sessions.containsKey(pair[1])) {
                            return sessions.get(pair[1]);
                        }
                    }
                }
            }
        }
        com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault info = new com.talbemex.webservices.platform.faults_2013_2.InvalidSessionFault();
        info.setCode("SESSION_TIMED_OUT");
        info.setMessage("Your connection has timed out. Please log in again.");
        throw new InvalidSessionFault(info.getMessage(), info);
    }

    /**
     * Checks a new record, gives it an internalId and stores it.
     */
    private WriteResponse write(Record record) {
        WriteResponse response = new WriteResponse();
        Status refused = refusal(record);
        if (refused != null) {
            response.setStatus(refused);
            return response;
        }
        String id = String.valueOf(nextId.getAndIncrement());
        set(record, "internalId", id);
        touch(record);
        table(type(record)).put(id, record);
        response.setStatus(success());
        response.setBaseRef(ref(record));
        return response;
    }

    /**
     * The failure for a record that the server refuses, or null.
     */
    private Status refusal(Record record) {
        // Only a Bin without a binNumber and a File without a name or a known folder are refused.
        // NetSuite checks the mandatory fields of every record type and refuses a duplicate
        // externalId within a type, both of which this stub accepts.
        if (record instanceof Bin && ((Bin) record).getBinNumber() == null) {
            return failure("USER_ERROR", "Please enter value(s) for: Bin Number");
        }
        if (record instanceof File) {
            File file = (File) record;
            if (file.getName() == null) {
                return failure("USER_ERROR", "Please enter value(s) for: Name");
            }
            RecordRef folder = file.getFolder();
            if (folder == null || find("folder", folder.getInternalId(), folder.getExternalId()) == null) {
                return failure("INVALID_KEY_OR_REF", "Invalid folder reference key " + (folder == null ? null : folder.getInternalId()) + ".");
            }
        }
        return null;
    }

    private Record find(String type, String internalId, String externalId) {
        if (type == null) {
            return null;
        }
        Map<String, Record> table = table(type);
        if (internalId != null) {
            return table.get(internalId);
        }
        for (Record record : table.values()) {
            if (externalId != null && externalId.equals(get(record, "externalId"))) {
                return record;
            }
        }
        return null;
    }

    private Map<String, Record> table(String type) {
        return records.computeIfAbsent(type.toLowerCase(), t -> new ConcurrentHashMap<String, Record>());
    }

    private static String type(Record record) {
        String name = record.getClass().getSimpleName();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static RecordRef ref(Record record) {
        RecordRef ref = new RecordRef();
        ref.setInternalId((String) get(record, "internalId"));
        ref.setExternalId((String) get(record, "externalId"));
        ref.setType(type(record));
        return ref;
    }

    private static Field field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object get(Object target, String name) {
        try {
            Field field = field(target, name);
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DatatypeFactory newDatatypeFactory() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Status success() {
        Status status = new Status();
        status.setIsSuccess(Boolean.TRUE);
        return status;
    }

    private static Status failure(String code, String message) {
        Status status = new Status();
        status.setIsSuccess(Boolean.FALSE);
        StatusDetail detail = new StatusDetail();
        detail.setCode(code);
        detail.setMessage(message);
        status.getStatusDetail().add(detail);
        return status;
    }
}
