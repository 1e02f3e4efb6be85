/*
 * Registers this package's bound types with JAXB. Each no-argument factory method returns a
 * freshly constructed, empty object. The four @XmlElementDecl methods wrap an existing object in a
 * JAXBElement carrying one of the shared QName constants, so it can be marshalled or unmarshalled
 * as a top-level element. A JAXBContext built on this package learns the element names from this
 * registry. The factory holds no state, so one instance can serve any number of callers.
 */
package com.talbemex.webservices.transactions.employees_2013_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.talbemex.webservices.transactions.employees_2013_2 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _PaycheckJournal_QNAME = new QName("urn:employees_2013_2.transactions.webservices.talbemex.com", "paycheckJournal");
    /**
     * This local name begins with an uppercase letter, unlike the other three; XML names are
     * case-sensitive, so it must be kept exactly as written here and in the annotation.
     */
    private final static QName _TimeBill_QNAME = new QName("urn:employees_2013_2.transactions.webservices.talbemex.com", "TimeBill");
    private final static QName _ExpenseReport_QNAME = new QName("urn:employees_2013_2.transactions.webservices.talbemex.com", "expenseReport");
    private final static QName _TimeBillSearch_QNAME = new QName("urn:employees_2013_2.transactions.webservices.talbemex.com", "timeBillSearch");
    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.talbemex.webservices.transactions.employees_2013_2
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * These methods only call the public constructor, so every field of the result starts at its
     * Java default until the caller fills it in.
     */
    public PaycheckJournalEmployeeTax createPaycheckJournalEmployeeTax() {
        return new PaycheckJournalEmployeeTax();
    }
    
    public TimeBillSearchAdvanced createTimeBillSearchAdvanced() {
        return new TimeBillSearchAdvanced();
    }
    
    public PaycheckJournalEarning createPaycheckJournalEarning() {
        return new PaycheckJournalEarning();
    }
    
    /**
     * The overload taking a TimeBill is the one that yields a root element; this one returns the
     * bare object.
     */
    public TimeBill createTimeBill() {
        return new TimeBill();
    }
    
    public ExpenseReportExpenseList createExpenseReportExpenseList() {
        return new ExpenseReportExpenseList();
    }
    
    public PaycheckJournalDeduction createPaycheckJournalDeduction() {
        return new PaycheckJournalDeduction();
    }
    
    public PaycheckJournalEarningList createPaycheckJournalEarningList() {
        return new PaycheckJournalEarningList();
    }
    
    public PaycheckJournalCompanyContributionList createPaycheckJournalCompanyContributionList() {
        return new PaycheckJournalCompanyContributionList();
    }
    
    public TimeBillSearch createTimeBillSearch() {
        return new TimeBillSearch();
    }
    
    public PaycheckJournalCompanyContribution createPaycheckJournalCompanyContribution() {
        return new PaycheckJournalCompanyContribution();
    }
    
    public ExpenseReport createExpenseReport() {
        return new ExpenseReport();
    }
    
    /**
     * Paired with the overload taking a PaycheckJournal: build the object here, populate it, then
     * pass it there to get an element for marshalling.
     */
    public PaycheckJournal createPaycheckJournal() {
        return new PaycheckJournal();
    }
    
    public PaycheckJournalCompanyTax createPaycheckJournalCompanyTax() {
        return new PaycheckJournalCompanyTax();
    }
    
    public TimeBillSearchRow createTimeBillSearchRow() {
        return new TimeBillSearchRow();
    }
    
    public PaycheckJournalCompanyTaxList createPaycheckJournalCompanyTaxList() {
        return new PaycheckJournalCompanyTaxList();
    }
    
    public PaycheckJournalDeductionList createPaycheckJournalDeductionList() {
        return new PaycheckJournalDeductionList();
    }
    
    public ExpenseReportExpense createExpenseReportExpense() {
        return new ExpenseReportExpense();
    }
    
    public PaycheckJournalEmployeeTaxList createPaycheckJournalEmployeeTaxList() {
        return new PaycheckJournalEmployeeTaxList();
    }
    
    @XmlElementDecl(namespace = "urn:employees_2013_2.transactions.webservices.talbemex.com", name = "paycheckJournal")
    public JAXBElement<PaycheckJournal> createPaycheckJournal(PaycheckJournal value) {
        // The null scope marks paycheckJournal as a global element, usable at document root rather
        // than only inside some enclosing type.
        return new JAXBElement<PaycheckJournal>(_PaycheckJournal_QNAME, PaycheckJournal.class, null, value);
    }
    
    @XmlElementDecl(namespace = "urn:employees_2013_2.transactions.webservices.talbemex.com", name = "TimeBill")
    public JAXBElement<TimeBill> createTimeBill(TimeBill value) {
        // Uses the TimeBill QName, so marshalling this element writes the uppercase local name.
        return new JAXBElement<TimeBill>(_TimeBill_QNAME, TimeBill.class, null, value);
    }
    
    @XmlElementDecl(namespace = "urn:employees_2013_2.transactions.webservices.talbemex.com", name = "expenseReport")
    public JAXBElement<ExpenseReport> createExpenseReport(ExpenseReport value) {
        // Same pattern: global scope and the expenseReport name in the employees namespace.
        return new JAXBElement<ExpenseReport>(_ExpenseReport_QNAME, ExpenseReport.class, null, value);
    }
    
    @XmlElementDecl(namespace = "urn:employees_2013_2.transactions.webservices.talbemex.com", name = "timeBillSearch")
    public JAXBElement<TimeBillSearch> createTimeBillSearch(TimeBillSearch value) {
        // A TimeBillSearch marshalled through this wrapper appears as a timeBillSearch element.
        return new JAXBElement<TimeBillSearch>(_TimeBillSearch_QNAME, TimeBillSearch.class, null, value);
    }
    
}
