/*
 * Binds the File schema type: name, folder, content, availableWithoutLogin and description become
 * child elements in that order, and internalId and externalId become attributes. Fields are bound
 * directly, so any field left null is simply left out of the XML.
 */
package com.talbemex.webservices.documents.filecabinet_2013_2;

import com.talbemex.webservices.platform.core_2013_2.Record;
import com.talbemex.webservices.platform.core_2013_2.RecordRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for File complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File", propOrder = {"name", "folder", "content", "availableWithoutLogin", "description"})
public class File extends Record {

    protected String name;
    protected RecordRef folder;
    // By default a byte array field is carried in XML as base64 text.
    protected byte[] content;
    // Boxed so that null, meaning not sent, stays distinct from false.
    protected Boolean availableWithoutLogin;
    protected String description;
    @XmlAttribute(name = "internalId")
    protected String internalId;
    @XmlAttribute(name = "externalId")
    protected String externalId;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public RecordRef getFolder() {
        return folder;
    }

    public void setFolder(RecordRef value) {
        this.folder = value;
    }

    // Returns the stored array itself rather than a copy, so changes to it alter this record's
    // content; setContent likewise keeps the caller's array.
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        this.content = value;
    }

    public Boolean getAvailableWithoutLogin() {
        return availableWithoutLogin;
    }

    public void setAvailableWithoutLogin(Boolean value) {
        this.availableWithoutLogin = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String value) {
        this.internalId = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }
}
