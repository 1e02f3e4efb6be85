package com.talbemex.webservices.platform_2013_2;

import com.talbemex.webservices.activities.scheduling_2013_2.CalendarEvent;
import com.talbemex.webservices.documents.filecabinet_2013_2.File;
import com.talbemex.webservices.documents.filecabinet_2013_2.Folder;
import com.talbemex.webservices.lists.accounting_2013_2.Bin;
import com.talbemex.webservices.platform.core_2013_2.BaseRef;
import com.talbemex.webservices.platform.core_2013_2.Passport;
import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;
import com.talbemex.webservices.platform.core_2013_2.UpdateInviteeStatusReference;
import com.talbemex.webservices.platform.messages_2013_2.Preferences;
import com.talbemex.webservices.platform.messages_2013_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2013_2.SessionResponse;
import com.talbemex.webservices.platform.messages_2013_2.WriteResponse;
import com.talbemex.webservices.setup.customization_2013_2.CustomRecord;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The operations of the NetSuite web service (document/literal, wrapped). Every call but login
 * needs the session that login opened; without one it fails with InvalidSessionFault.
 * Preferences travel as a SOAP header.
 */
@WebService(name = "NetSuitePortType", targetNamespace = NetSuiteService.NAMESPACE)
@XmlSeeAlso({Bin.class, File.class, Folder.class, CalendarEvent.class, CustomRecord.class,
    com.talbemex.webservices.transactions.employees_2013_2.ObjectFactory.class,
    com.talbemex.webservices.transactions.general_2013_2.ObjectFactory.class})
public interface NetSuitePortType {

    String PREFERENCES_NAMESPACE = "urn:messages_2013_2.platform.webservices.talbemex.com";

    @WebMethod
    @WebResult(name = "sessionResponse")
    SessionResponse login(@WebParam(name = "passport") Passport passport);

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse add(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> addList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "readResponse")
    ReadResponse get(@WebParam(name = "baseRef") BaseRef baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse update(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> updateList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse upsert(@WebParam(name = "record") Record record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> upsertList(@WebParam(name = "record") List<Record> record,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse delete(@WebParam(name = "baseRef") BaseRef baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> deleteList(@WebParam(name = "baseRef") List<BaseRef> baseRef,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse attach(@WebParam(name = "source") RecordRef source, @WebParam(name = "destination") RecordRef destination, @WebParam(name = "contact") RecordRef contact, @WebParam(name = "contactRole") RecordRef contactRole,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse detach(@WebParam(name = "source") RecordRef source, @WebParam(name = "destination") RecordRef destination,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    WriteResponse updateInviteeStatus(@WebParam(name = "updateInviteeStatusReference") UpdateInviteeStatusReference updateInviteeStatusReference,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;

    @WebMethod
    @WebResult(name = "writeResponse")
    List<WriteResponse> updateInviteeStatusList(@WebParam(name = "updateInviteeStatusReference") List<UpdateInviteeStatusReference> updateInviteeStatusReference,
        @WebParam(name = "preferences", header = true, targetNamespace = PREFERENCES_NAMESPACE) Preferences preferences)
        throws InvalidSessionFault;
}
