/*
 * Exercises the account-level flows against the server started by the base class: credential
 * changes, single sign-on, server time and data center lookup, exchange rates, and the record-type
 * metadata the connector exposes. All tests share that server's state. The credential test
 * therefore restores the configured password and email before it ends, and each rate test adds its
 * own records.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mule.module.netsuite.RecordOperationsTest.assertFails;

import com.talbemex.webservices.lists.accounting_2013_2.BudgetExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.ConsolidatedExchangeRate;
import com.talbemex.webservices.lists.accounting_2013_2.CurrencyRate;
import com.talbemex.webservices.platform.core_2013_2.DataCenterUrls;
import com.talbemex.webservices.platform.messages_2013_2.SessionResponse;

import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;
import org.mule.common.Result;
import org.mule.common.metadata.DefaultListMetaDataModel;
import org.mule.common.metadata.DefaultPojoMetaDataModel;
import org.mule.common.metadata.MetaData;
import org.mule.common.metadata.MetaDataKey;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.processors.AddFileMessageProcessor;
import org.mule.module.netsuite.processors.AddListMessageProcessor;

@SuppressWarnings("unchecked")
public class AccountOperationsTest extends NetSuiteTestCase {

    @Test
    public void changedPasswordAndEmailReplaceTheOldOnes() throws Exception {
        // A too-short password is refused before the valid change is made.
        assertFails("change-password", "short", "PASSWORD_TOO_SHORT");
        run("change-password", "secret2");
        // After the change the old password is rejected and the new one logs in, with the login
        // flow returning a server time as an XMLGregorianCalendar.
        assertFails("login-with", map("email", "user@example.com", "password", "secret1"), "INVALID_LOGIN_CREDENTIALS");
        assertTrue(run("login-with", map("email", "user@example.com", "password", "secret2")) instanceof XMLGregorianCalendar);
        // Restoring the configured password and email matters because the connector configuration
        // still uses them for every later test in this class.
        run("change-password", "secret1");
        run("change-email", "other@example.com");
        assertTrue(run("login-with", map("email", "other@example.com", "password", "secret1")) instanceof XMLGregorianCalendar);
        run("change-email", "user@example.com");
    }

    @Test
    public void ssoLoginOpensASessionForTheMappedUser() throws Exception {
        // The token is refused until map-sso links it to the user; the session then names that
        // user and role 3, the role the server was started with.
        assertFails("sso-login", "token-1", "INVALID_SSO");
        run("map-sso", "token-1");
        SessionResponse session = (SessionResponse) run("sso-login", "token-1");
        assertEquals("user@example.com", session.getUserId().getName());
        assertEquals("3", session.getRole().getInternalId());
    }

    @Test
    public void serverTimeAndDataCenterUrls() throws Exception {
        long now = System.currentTimeMillis();
        XMLGregorianCalendar time = (XMLGregorianCalendar) run("get-server-time", null);
        // Allows a difference of under 60000 ms, one minute, between the server's clock and this
        // JVM's.
        assertTrue(Math.abs(time.toGregorianCalendar().getTimeInMillis() - now) < 60000);
        DataCenterUrls urls = (DataCenterUrls) run("get-data-center-urls", "TSTDRV1");
        // The configured account resolves to the server's own address, while any other account id
        // is refused with that id in the message.
        assertEquals(server.getAddress(), urls.getWebservicesDomain());
        assertFails("get-data-center-urls", "OTHER", "INVALID_ACCOUNT: Invalid account OTHER");
    }

    @Test
    public void currentRateIsTheLatestInForceOnTheDate() throws Exception {
        // Two rates exist for base 1 to transaction 2, and the query date lies between their
        // effective dates, so only the earlier 1.1 is in force. The single result also shows the
        // base 9 rate is not returned for this query.
        add("CurrencyRate", "baseCurrency", map("internalId", "1"), "transactionCurrency", map("internalId", "2"), "exchangeRate", "1.1", "effectiveDate", "2024-01-01");
        add("CurrencyRate", "baseCurrency", map("internalId", "1"), "transactionCurrency", map("internalId", "2"), "exchangeRate", "1.2", "effectiveDate", "2024-03-01");
        add("CurrencyRate", "baseCurrency", map("internalId", "9"), "transactionCurrency", map("internalId", "2"), "exchangeRate", "5.0", "effectiveDate", "2024-01-01");
        XMLGregorianCalendar february = DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-02-15");
        List<CurrencyRate> rates = (List<CurrencyRate>) run("get-current-rate", february);
        assertEquals(1, rates.size());
        assertEquals(1.1, rates.get(0).getExchangeRate(), 0.0001);
    }

    @Test
    public void exchangeRatesMatchPeriodAndSubsidiaries() throws Exception {
        // Period 100 has rates for subsidiaries 2 and 3, but only the subsidiary 2 rate, 1.5,
        // comes back; a period with no rates yields an empty list, not an error.
        add("BudgetExchangeRate", "period", map("internalId", "100"), "fromSubsidiary", map("internalId", "2"), "currentRate", "1.5");
        add("BudgetExchangeRate", "period", map("internalId", "100"), "fromSubsidiary", map("internalId", "3"), "currentRate", "1.7");
        add("ConsolidatedExchangeRate", "period", map("internalId", "100"), "averageRate", "0.9");
        List<BudgetExchangeRate> budget = (List<BudgetExchangeRate>) run("get-budget-exchange-rates", "100");
        assertEquals(1, budget.size());
        assertEquals(1.5, budget.get(0).getCurrentRate(), 0.0001);
        assertTrue(((List<BudgetExchangeRate>) run("get-budget-exchange-rates", "101")).isEmpty());
        List<ConsolidatedExchangeRate> consolidated = (List<ConsolidatedExchangeRate>) run("get-consolidated-exchange-rates", "100");
        assertEquals(0.9, consolidated.get(0).getAverageRate(), 0.0001);
    }

    @Test
    public void recordTypesAreMetadata() throws Exception {
        // The connection manager is registered as netsuite, and a flow name looks up a list whose
        // first element is taken as that flow's processor.
        NetSuiteCloudConnectorConnectionManager manager = (NetSuiteCloudConnectorConnectionManager) runner.getMuleContext().lookupObject("netsuite");
        boolean hasBin = false;
        for (MetaDataKey key : manager.getMetaDataKeys().get()) {
            hasBin |= key.getId().equals("Bin");
        }
        assertTrue(hasBin);
        AddListMessageProcessor addList = (AddListMessageProcessor) ((List<Object>) runner.getMuleContext().lookupObject("add-list")).get(0);
        MetaData input = addList.getInputMetaData().get();
        // The add-list input is a list model whose element describes Bin, identified by its
        // binNumber field.
        DefaultPojoMetaDataModel bin = (DefaultPojoMetaDataModel) ((DefaultListMetaDataModel) input.getPayload()).getElementModel();
        assertTrue(bin.getFields().containsKey("binNumber"));
        AddListMessageProcessor unknown = (AddListMessageProcessor) ((List<Object>) runner.getMuleContext().lookupObject("metadata-unknown")).get(0);
        // An unknown type, Shelf, gives a metadata result with FAILURE status and a message naming
        // the type, rather than an exception.
        assertEquals(Result.Status.FAILURE, unknown.getInputMetaData().getStatus());
        assertTrue(unknown.getInputMetaData().getMessage().contains("Shelf"));
        AddFileMessageProcessor addFile = (AddFileMessageProcessor) ((List<Object>) runner.getMuleContext().lookupObject("add-file")).get(0);
        assertTrue(((DefaultPojoMetaDataModel) addFile.getOutputMetaData(null).get().getPayload()).getClassName().endsWith("RecordRef"));
    }
}
