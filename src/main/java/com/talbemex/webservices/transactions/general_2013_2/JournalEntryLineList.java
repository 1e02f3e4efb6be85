/*
 * Wraps a journal's lines as repeated line elements. There is no setter, so callers and JAXB both
 * work on the live list that getLine returns.
 */
package com.talbemex.webservices.transactions.general_2013_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JournalEntryLineList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JournalEntryLineList", propOrder = {"line"})
public class JournalEntryLineList {

    protected List<JournalEntryLine> line;

    public List<JournalEntryLine> getLine() {
        // Created on the first call, so a list that JAXB left null because there were no line
        // elements still reads as empty.
        if (line == null) {
            line = new ArrayList<JournalEntryLine>();
        }
        return this.line;
    }
}
