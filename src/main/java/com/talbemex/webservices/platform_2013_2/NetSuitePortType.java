/*
 * Describes the remote operations as a JAX-WS service endpoint interface: sign-in, single and list
 * writes, reads, lookups, searches and asynchronous jobs. Each method becomes one SOAP operation
 * with its parameters as body elements, except preferences and searchPreferences, which are
 * qualified by PREFERENCES_NAMESPACE. Only login, ssoLogin and getDataCenterUrls declare no
 * InvalidSessionFault. @XmlSeeAlso registers record subtypes and two ObjectFactory classes with
 * the JAXB context. This is needed because the signatures name only base types such as Record,
 * SearchRecord and BaseRef, and a subtype missing from the context cannot be marshalled.
 */
package com.talbemex.webservices.platform_2013_2;

import com.talbemex.webservices.activities.scheduling_2013_2.CalendarEvent;
import com.talbemex.webservices.documents.filecabinet_2013_2.File;
import com.talbemex.webservices.documents.filecabinet_2013_2.Folder;
import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.lists.accounting_2013_2.BudgetExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.ConsolidatedExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.CurrencyRate;
import com.talbemex.webservices.lists.accounting_2013_2.InventoryItem;
import com.talbemex.webservices.platform.common_2013_2.BinSearchBasic;
import com.talbemex.webservices.platform.core_2013_2.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.CurrencyRateFilter;
import com.talbemex.webservices.platform.core_2013_2.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_2.GetSelectValueFieldDescription;
import com.talbemex.webservices.platform.core_2013_2.InitializeRecord;
import com.talbemex.webservices.platform.core_2013_2.Passport;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryField;
import com.talbemex.webservices.platform.core_2013_2.PostingTransactionSummaryFilter;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.SearchRecord;
import com.talbemex.webservices.platform.core_2013_2.SearchResult;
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
import com.talbemex.webservices.setup.customization_2013_2.CustomRecord;
import com.talbemex.webservices.setup.customization_2013_2.CustomRecordType;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The operations of the NetSuite web service (document/literal, wrapped). Every call but login
 * needs the session that login opened; without one it fails with InvalidSessionFault.
 * Preferences travel as a SOAP header.
 */
@WebService(name = "NetSuitePortType", targetNamespace = NetSuiteService.NAMESPACE)
@XmlSeeAlso({Bin.class, BinSearchBasic.class, CustomRecordType.class, InventoryItem.class, CurrencyRate.class, BudgetExchangeRate.class, ConsolidatedExchangeRate.class, File.class, Folder.class, CalendarEvent.class, CustomRecord.class,
    com.talbemex.webservices.transactions.employees_2013_2.ObjectFactory.class,
    com.talbemex.webservices.transactions.general_2013_2.ObjectFactory.class})
public interface NetSuitePortType {

    // Interface constants are implicitly public static final. This one holds the namespace of the
    // messages package, so the Preferences and SearchPreferences headers are qualified exactly
    // like their bean types.
    String PREFERENCES_NAMESPACE = "urn:messages_2013_2.platform.webservices.talbemex.com";

    // Takes a Passport in the body and returns a SessionResponse; it carries no preferences header
    // and declares no checked fault.
    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse login(@WebParam(name = "passport") Passport passport);

    // Writes one Record; its concrete subtype must be known to the JAXB context, or the request
    // cannot be marshalled.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse add(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // List form of add: each record goes out as a repeated record element, and the results come
    // back as repeated writeResponse elements.
    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> addList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Reads one record by BaseRef; the ReadResponse holds a Status next to the Record.
    @WebMethod
    @WebResult(name = "readResponse")
    ReadResponse get(@WebParam(name = "baseRef") BaseRef baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    // Has the same shape as add; only the operation name in the request tells them apart.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse update(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Sends repeated record elements and gets back repeated writeResponse elements, as with
    // addList.
    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> updateList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Has the same signature as add and update, so the operation name is the only thing that
    // distinguishes it in the request.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse upsert(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // List counterpart of upsert, with the same repeated-element layout as addList.
    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> upsertList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes a reference rather than a Record, like get, but reports through a WriteResponse.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse delete(@WebParam(name = "baseRef") BaseRef baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Sends repeated baseRef elements and gets back repeated writeResponse elements.
    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> deleteList(@WebParam(name = "baseRef") List<BaseRef> baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes four RecordRefs as separate body elements; contact and contactRole are ordinary
    // nullable reference parameters, and detach has no counterpart to them.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse attach(@WebParam(name = "source") RecordRef source, @WebParam(name = "destination") RecordRef destination, @WebParam(name = "contact") RecordRef contact, @WebParam(name = "contactRole") RecordRef contactRole,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes only source and destination, unlike attach, and returns one WriteResponse.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse detach(@WebParam(name = "source") RecordRef source, @WebParam(name = "destination") RecordRef destination,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Sends one UpdateInviteeStatusReference and returns a WriteResponse, like the other writes.
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse updateInviteeStatus(@WebParam(name = "updateInviteeStatusReference") UpdateInviteeStatusReference updateInviteeStatusReference,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // List form of updateInviteeStatus, with repeated elements on both sides.
    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> updateInviteeStatusList(@WebParam(name = "updateInviteeStatusReference") List<UpdateInviteeStatusReference> updateInviteeStatusReference,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    // Sends both passwords as plain string body elements and returns a SessionResponse; it takes
    // no preferences header.
    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse changePassword(@WebParam(name = "currentPassword") String currentPassword, @WebParam(name = "newPassword") String newPassword, @WebParam(name = "justThisAccount") Boolean justThisAccount)
        throws InvalidSessionFault;

    // Shaped like changePassword, with the new email as the second string; justThisAccount is a
    // boxed Boolean, so null leaves it out.
    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse changeEmail(@WebParam(name = "currentPassword") String currentPassword, @WebParam(name = "newEmail") String newEmail, @WebParam(name = "justThisAccount") Boolean justThisAccount)
        throws InvalidSessionFault;

    // Combines a Passport with partnerAccount, partnerId and authenticationToken, and, unlike
    // ssoLogin, declares InvalidSessionFault.
    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse mapSso(@WebParam(name = "passport") Passport passport, @WebParam(name = "partnerAccount") String partnerAccount, @WebParam(name = "partnerId") String partnerId, @WebParam(name = "authenticationToken") String authenticationToken)
        throws InvalidSessionFault;

    // Signs in from the partner values alone; like login, it has no preferences header and
    // declares no checked fault.
    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse ssoLogin(@WebParam(name = "partnerAccount") String partnerAccount, @WebParam(name = "partnerId") String partnerId, @WebParam(name = "authenticationToken") String authenticationToken);

    // Has no body parameters and no header; the time comes back as an XMLGregorianCalendar, which
    // keeps the timezone carried in the reply.
    @WebMethod
    @WebResult(name = "serverTime")
    XMLGregorianCalendar getServerTime()
        throws InvalidSessionFault;

    // Takes only an account string and declares no fault, so its signature needs neither a header
    // nor a session.
    @WebMethod
    @WebResult(name = "getDataCenterUrlsResult")
    GetDataCenterUrlsResult getDataCenterUrls(@WebParam(name = "account") String account);

    // Returns the CurrencyRate entries chosen by the CurrencyRateFilter as repeated currencyRate
    // elements.
    @WebMethod
    @WebResult(name = "currencyRate")
    List<CurrencyRate> getCurrentRate(@WebParam(name = "currencyRateFilter") CurrencyRateFilter currencyRateFilter,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Selects the rates by three RecordRefs, period, fromSubsidiary and toSubsidiary, and returns
    // a list of BudgetExchangeRate.
    @WebMethod
    @WebResult(name = "budgetExchangeRate")
    List<BudgetExchangeRate> getBudgetExchangeRate(@WebParam(name = "period") RecordRef period, @WebParam(name = "fromSubsidiary") RecordRef fromSubsidiary, @WebParam(name = "toSubsidiary") RecordRef toSubsidiary,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes the same three selectors as getBudgetExchangeRate, but the reply holds
    // ConsolidatedExchangeRate entries.
    @WebMethod
    @WebResult(name = "consolidatedExchangeRate")
    List<ConsolidatedExchangeRate> getConsolidatedExchangeRate(@WebParam(name = "period") RecordRef period, @WebParam(name = "fromSubsidiary") RecordRef fromSubsidiary, @WebParam(name = "toSubsidiary") RecordRef toSubsidiary,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    // Batch form of get: repeated baseRef elements go in, and repeated readResponse elements come
    // out, each with its own Status.
    @WebMethod
    @WebResult(name = "readResponse")
    List<ReadResponse> getList(@WebParam(name = "baseRef") List<BaseRef> baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Selects by a record type given as a plain string and returns bare Record entries without a
    // per-record Status.
    @WebMethod
    @WebResult(name = "record")
    List<Record> getAll(@WebParam(name = "recordType") String recordType,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes the customization type as a plain string; includeInactives is boxed, so null leaves
    // the element out.
    @WebMethod
    @WebResult(name = "customizationRef")
    List<CustomizationRef> getCustomizationId(@WebParam(name = "customizationType") String customizationType, @WebParam(name = "includeInactives") Boolean includeInactives,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Filters by type and by a condition built from operator, date1 and date2, with whenExpression
    // as a further string; the result bundles a Status with the DeletedRecord list.
    @WebMethod
    @WebResult(name = "getDeletedResult")
    GetDeletedResult getDeleted(@WebParam(name = "type") String type, @WebParam(name = "operator") String operator, @WebParam(name = "date1") XMLGregorianCalendar date1, @WebParam(name = "date2") XMLGregorianCalendar date2, @WebParam(name = "whenExpression") String whenExpression,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Pages through the values of one field described by GetSelectValueFieldDescription; pageIndex
    // picks the page, and the result reports totalRecords and totalPages.
    @WebMethod
    @WebResult(name = "getSelectValueResult")
    GetSelectValueResult getSelectValue(@WebParam(name = "fieldDescription") GetSelectValueFieldDescription fieldDescription, @WebParam(name = "pageIndex") Integer pageIndex,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Sends an InitializeRecord and returns a ReadResponse, the same reply type as get.
    @WebMethod
    @WebResult(name = "readResponse")
    ReadResponse initialize(@WebParam(name = "initializeRecord") InitializeRecord initializeRecord,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Batch form of initialize, with repeated initializeRecord and readResponse elements.
    @WebMethod
    @WebResult(name = "readResponse")
    List<ReadResponse> initializeList(@WebParam(name = "initializeRecord") List<InitializeRecord> initializeRecord,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes an item reference and a lastQtyAvailableChange timestamp as separate body elements;
    // the reply lists ItemAvailability entries after a Status.
    @WebMethod
    @WebResult(name = "getItemAvailabilityResult")
    GetItemAvailabilityResult getItemAvailability(@WebParam(name = "item") RecordRef item, @WebParam(name = "lastQtyAvailableChange") XMLGregorianCalendar lastQtyAvailableChange,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Takes fields and filters as separate objects, with pageIndex picking the page; the reply
    // carries pageSize, totalPages and pageIndex, so the caller can request the following pages.
    @WebMethod
    @WebResult(name = "getPostingTransactionSummaryResult")
    GetPostingTransactionSummaryResult getPostingTransactionSummary(@WebParam(name = "fields") PostingTransactionSummaryField fields, @WebParam(name = "filters") PostingTransactionSummaryFilter filters, @WebParam(name = "pageIndex") Integer pageIndex,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    // Uses the SearchPreferences header instead of Preferences; the searchRecord subtype decides
    // what is searched and must be registered with JAXB.
    @WebMethod
    @WebResult(name = "searchResult")
    SearchResult search(@WebParam(name = "searchRecord") SearchRecord searchRecord,
        @WebParam(name = "searchPreferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) SearchPreferences searchPreferences)
        throws InvalidSessionFault;

    // Carries only a pageIndex and the header, so the search it pages through is not named in the
    // request body.
    @WebMethod
    @WebResult(name = "searchResult")
    SearchResult searchMore(@WebParam(name = "pageIndex") Integer pageIndex,
        @WebParam(name = "searchPreferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) SearchPreferences searchPreferences)
        throws InvalidSessionFault;

    // Has no body parameter at all; only the searchPreferences header travels with it.
    @WebMethod
    @WebResult(name = "searchResult")
    SearchResult searchNext(
        @WebParam(name = "searchPreferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) SearchPreferences searchPreferences)
        throws InvalidSessionFault;

    // Names the search explicitly by searchId, unlike searchMore, and picks the page with
    // pageIndex.
    @WebMethod
    @WebResult(name = "searchResult")
    SearchResult searchMoreWithId(@WebParam(name = "searchId") String searchId, @WebParam(name = "pageIndex") Integer pageIndex,
        @WebParam(name = "searchPreferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) SearchPreferences searchPreferences)
        throws InvalidSessionFault;

    // Takes the search type as a string and returns RecordRef entries rather than records.
    @WebMethod
    @WebResult(name = "recordRef")
    List<RecordRef> getSavedSearch(@WebParam(name = "searchType") String searchType,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    // Asynchronous counterpart of addList: it returns an AsyncStatusResult instead of
    // WriteResponses. Per-record outcomes fit the writeResponse list of the AsyncResult that
    // getAsyncResult returns.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncAddList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of updateList; its outcomes fit the writeResponse list of
    // AsyncResult.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncUpdateList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of upsertList, with the same AsyncStatusResult reply.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncUpsertList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of deleteList, taking references rather than records.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncDeleteList(@WebParam(name = "baseRef") List<BaseRef> baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of getList; its outcomes fit the readResponse list of AsyncResult.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncGetList(@WebParam(name = "baseRef") List<BaseRef> baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of initializeList, with the same AsyncStatusResult reply.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncInitializeList(@WebParam(name = "initializeRecord") List<InitializeRecord> initializeRecord,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Asynchronous counterpart of search, and the only async call that takes the SearchPreferences
    // header; found records fit the record list of AsyncResult.
    @WebMethod
    @WebResult(name = "asyncStatusResult")
    AsyncStatusResult asyncSearch(@WebParam(name = "searchRecord") SearchRecord searchRecord,
        @WebParam(name = "searchPreferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) SearchPreferences searchPreferences)
        throws InvalidSessionFault;

    // Takes a job id as a plain string and no page number, and returns an AsyncResult, the same
    // type that getAsyncResult uses.
    @WebMethod
    @WebResult(name = "asyncResult")
    AsyncResult checkAsyncStatus(@WebParam(name = "jobId") String jobId,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    // Adds a pageIndex to the job id; the totalRecords, totalPages and pageIndex of the
    // AsyncResult show the caller how far the paging goes.
    @WebMethod
    @WebResult(name = "asyncResult")
    AsyncResult getAsyncResult(@WebParam(name = "jobId") String jobId, @WebParam(name = "pageIndex") Integer pageIndex,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
}
