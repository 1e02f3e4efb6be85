/*
 * Registers the journal entry types of the general package with JAXB. No-argument methods return
 * new, empty instances of entries, lines and line lists. The two @XmlElementDecl methods wrap an
 * entry in a JAXBElement named by a shared QName so it can stand as a root element. The class
 * keeps no state.
 */
package com.talbemex.webservices.transactions.general_2013_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _InterCompanyJournalEntry_QNAME = new QName("urn:general_2013_2.transactions.webservices.talbemex.com", "InterCompanyJournalEntry");
    private final static QName _JournalEntry_QNAME = new QName("urn:general_2013_2.transactions.webservices.talbemex.com", "JournalEntry");
    
    public ObjectFactory() {
    }
    
    public InterCompanyJournalEntryLineList createInterCompanyJournalEntryLineList() {
        return new InterCompanyJournalEntryLineList();
    }
    
    /**
     * The overload taking an InterCompanyJournalEntry is what produces the named root element;
     * this one returns the bare object.
     */
    public InterCompanyJournalEntry createInterCompanyJournalEntry() {
        return new InterCompanyJournalEntry();
    }
    
    public InterCompanyJournalEntryLine createInterCompanyJournalEntryLine() {
        return new InterCompanyJournalEntryLine();
    }
    
    public JournalEntry createJournalEntry() {
        return new JournalEntry();
    }
    
    public JournalEntryLine createJournalEntryLine() {
        return new JournalEntryLine();
    }
    
    public JournalEntryLineList createJournalEntryLineList() {
        return new JournalEntryLineList();
    }
    
    @XmlElementDecl(namespace = "urn:general_2013_2.transactions.webservices.talbemex.com", name = "InterCompanyJournalEntry")
    public JAXBElement<InterCompanyJournalEntry> createInterCompanyJournalEntry(InterCompanyJournalEntry value) {
        // The null scope makes this a global declaration, so the entry can be the root of a
        // document.
        return new JAXBElement<InterCompanyJournalEntry>(_InterCompanyJournalEntry_QNAME, InterCompanyJournalEntry.class, null, value);
    }
    
    @XmlElementDecl(namespace = "urn:general_2013_2.transactions.webservices.talbemex.com", name = "JournalEntry")
    public JAXBElement<JournalEntry> createJournalEntry(JournalEntry value) {
        // Same pattern for JournalEntry: global scope, JournalEntry local name.
        return new JAXBElement<JournalEntry>(_JournalEntry_QNAME, JournalEntry.class, null, value);
    }
    
}
