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
import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.CurrencyRateFilter;
import com.talbemex.webservices.platform.core_2013_2.CustomRecordRef;
import com.talbemex.webservices.platform.core_2013_2.DataCenterUrls;
import com.talbemex.webservices.platform.core_2013_2.Passport;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.Status;
import com.talbemex.webservices.platform.core_2013_2.StatusDetail;
import com.talbemex.webservices.platform.core_2013_2.UpdateInviteeStatusReference;
import com.talbemex.webservices.platform.messages_2013_2.GetDataCenterUrlsResult;
import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform.messages_2013_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2013_2.SessionResponse;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;
import com.talbemex.webservices.platform_2013_2.InvalidSessionFault;
import com.talbemex.webservices.platform_2013_2.NetSuitePortType;
import com.talbemex.webservices.platform_2013_2.NetSuiteService;
import com.talbemex.webservices.setup.customization_2013_2.CustomRecord;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

@WebService(endpointInterface = "com.talbemex.webservices.platform_2013_2.NetSuitePortType", targetNamespace = NetSuiteService.NAMESPACE,
    serviceName = "NetSuiteService", portName = "NetSuitePort")
public class NetSuiteServiceImpl implements NetSuitePortType {

    private static final String COOKIE = "JSESSIONID";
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
        List<BudgetExchangeRate> rates = new ArrayList<BudgetExchangeRate>();
        for (Record record : table("budgetExchangeRate").values()) {
            BudgetExchangeRate rate = (BudgetExchangeRate) record;
            if (same(period, rate.getPeriod()) && same(fromSubsidiary, rate.getFromSubsidiary()) && same(toSubsidiary, rate.getToSubsidiary())) {
                rates.add(rate);
            }
        }
        return rates;
    }

    public List<ConsolidatedExchangeRate> getConsolidatedExchangeRate(RecordRef period, RecordRef fromSubsidiary, RecordRef toSubsidiary, Preferences preferences) throws InvalidSessionFault {
        session();
        List<ConsolidatedExchangeRate> rates = new ArrayList<ConsolidatedExchangeRate>();
        for (Record record : table("consolidatedExchangeRate").values()) {
            ConsolidatedExchangeRate rate = (ConsolidatedExchangeRate) record;
            if (same(period, rate.getPeriod()) && same(fromSubsidiary, rate.getFromSubsidiary()) && same(toSubsidiary, rate.getToSubsidiary())) {
                rates.add(rate);
            }
        }
        return rates;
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
        List<WriteResponse> responses = new ArrayList<WriteResponse>();
        for (Record record : list) {
            responses.add(write(record));
        }
        return responses;
    }

    public ReadResponse get(BaseRef baseRef, Preferences preferences) throws InvalidSessionFault {
        session();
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
        List<WriteResponse> responses = new ArrayList<WriteResponse>();
        for (Record record : list) {
            responses.add(change(record, false));
        }
        return responses;
    }

    public WriteResponse upsert(Record record, Preferences preferences) throws InvalidSessionFault {
        session();
        return change(record, true);
    }

    public List<WriteResponse> upsertList(List<Record> list, Preferences preferences) throws InvalidSessionFault {
        session();
        List<WriteResponse> responses = new ArrayList<WriteResponse>();
        for (Record record : list) {
            responses.add(change(record, true));
        }
        return responses;
    }

    public WriteResponse delete(BaseRef baseRef, Preferences preferences) throws InvalidSessionFault {
        session();
        return remove(baseRef);
    }

    public List<WriteResponse> deleteList(List<BaseRef> list, Preferences preferences) throws InvalidSessionFault {
        session();
        List<WriteResponse> responses = new ArrayList<WriteResponse>();
        for (BaseRef baseRef : list) {
            responses.add(remove(baseRef));
        }
        return responses;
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
        List<WriteResponse> responses = new ArrayList<WriteResponse>();
        for (UpdateInviteeStatusReference reference : list) {
            responses.add(invitee(reference, user));
        }
        return responses;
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

    private static String key(RecordRef ref) {
        return ref.getType().toLowerCase() + ":" + ref.getInternalId();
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
        response.setStatus(success());
        response.setBaseRef(ref(stored));
        return response;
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
        String refused = refusal(record);
        if (refused != null) {
            response.setStatus(failure(refused.substring(0, refused.indexOf(' ')), refused.substring(refused.indexOf(' ') + 1)));
            return response;
        }
        String id = String.valueOf(nextId.getAndIncrement());
        set(record, "internalId", id);
        table(type(record)).put(id, record);
        response.setStatus(success());
        response.setBaseRef(ref(record));
        return response;
    }

    /**
     * Why the server refuses the record ("CODE message"), or null.
     */
    private String refusal(Record record) {
        if (record instanceof Bin && ((Bin) record).getBinNumber() == null) {
            return "USER_ERROR Please enter value(s) for: Bin Number";
        }
        if (record instanceof File) {
            File file = (File) record;
            if (file.getName() == null) {
                return "USER_ERROR Please enter value(s) for: Name";
            }
            RecordRef folder = file.getFolder();
            if (folder == null || find("folder", folder.getInternalId(), folder.getExternalId()) == null) {
                return "INVALID_KEY_OR_REF Invalid folder reference key " + (folder == null ? null : folder.getInternalId()) + ".";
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
