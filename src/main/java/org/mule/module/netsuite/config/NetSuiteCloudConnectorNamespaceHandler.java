/*
 * Maps each element name in the namespace to the parser that turns that element into a bean
 * definition. Spring's NamespaceHandlerSupport looks up the parser by the element's local name
 * each time it meets the element in a configuration file. Only config builds the connection
 * manager; every other name is an operation with its own parser class.
 */
package org.mule.module.netsuite.config;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

/**
 * The netsuite namespace: its config element and one element per operation.
 */
public class NetSuiteCloudConnectorNamespaceHandler
    extends NamespaceHandlerSupport
{

    /**
     * Spring calls this once, before any element of the namespace is parsed. A name missing from
     * this list has no parser, so an element using it fails to parse. One parser instance serves
     * every element of its name, so a parser must keep no per-element state, as the config parser,
     * with only static final arrays, does.
     */
    public void init() {
        // Registration goes into a map keyed by name, so registering the same name twice keeps
        // only the later parser.
        registerBeanDefinitionParser("config", new NetSuiteCloudConnectorConfigDefinitionParser());
        // Apart from config, names are registered in alphabetical order of their parser class
        // names, which is why get sits after get-data-center-urls. Lookup is by exact name, so
        // this order carries no meaning and a new operation can be added anywhere.
        registerBeanDefinitionParser("add-file", new AddFileDefinitionParser());
        registerBeanDefinitionParser("add-list", new AddListDefinitionParser());
        registerBeanDefinitionParser("add-record", new AddRecordDefinitionParser());
        registerBeanDefinitionParser("add-record-objects", new AddRecordObjectsDefinitionParser());
        registerBeanDefinitionParser("async-add-list", new AsyncAddListDefinitionParser());
        registerBeanDefinitionParser("async-delete-list", new AsyncDeleteListDefinitionParser());
        registerBeanDefinitionParser("async-delete-list-records", new AsyncDeleteListRecordsDefinitionParser());
        registerBeanDefinitionParser("async-get-list", new AsyncGetListDefinitionParser());
        registerBeanDefinitionParser("async-get-list-records", new AsyncGetListRecordsDefinitionParser());
        registerBeanDefinitionParser("async-initialize-list", new AsyncInitializeListDefinitionParser());
        registerBeanDefinitionParser("async-search", new AsyncSearchDefinitionParser());
        registerBeanDefinitionParser("async-update-list", new AsyncUpdateListDefinitionParser());
        registerBeanDefinitionParser("async-upsert-list", new AsyncUpsertListDefinitionParser());
        registerBeanDefinitionParser("attach-record", new AttachRecordDefinitionParser());
        registerBeanDefinitionParser("change-email", new ChangeEmailDefinitionParser());
        registerBeanDefinitionParser("change-password", new ChangePasswordDefinitionParser());
        registerBeanDefinitionParser("check-async-status", new CheckAsyncStatusDefinitionParser());
        // delete, delete-list, delete-record and delete-records-list are four separate element
        // names, each with its own parser; none is an alias of another here.
        registerBeanDefinitionParser("delete", new DeleteDefinitionParser());
        registerBeanDefinitionParser("delete-list", new DeleteListDefinitionParser());
        registerBeanDefinitionParser("delete-record", new DeleteRecordDefinitionParser());
        registerBeanDefinitionParser("delete-records-list", new DeleteRecordsListDefinitionParser());
        registerBeanDefinitionParser("detach-record", new DetachRecordDefinitionParser());
        registerBeanDefinitionParser("get-async-result", new GetAsyncResultDefinitionParser());
        registerBeanDefinitionParser("get-budget-exchange-rates", new GetBudgetExchangeRatesDefinitionParser());
        registerBeanDefinitionParser("get-consolidated-exchange-rates", new GetConsolidatedExchangeRatesDefinitionParser());
        registerBeanDefinitionParser("get-current-rate", new GetCurrentRateDefinitionParser());
        registerBeanDefinitionParser("get-custom-record", new GetCustomRecordDefinitionParser());
        registerBeanDefinitionParser("get-customization-ids", new GetCustomizationIdsDefinitionParser());
        registerBeanDefinitionParser("get-data-center-urls", new GetDataCenterUrlsDefinitionParser());
        registerBeanDefinitionParser("get", new GetDefinitionParser());
        registerBeanDefinitionParser("get-deleted-records", new GetDeletedRecordsDefinitionParser());
        registerBeanDefinitionParser("get-item-availability", new GetItemAvailabilityDefinitionParser());
        registerBeanDefinitionParser("get-list", new GetListDefinitionParser());
        registerBeanDefinitionParser("get-posting-transaction-summary", new GetPostingTransactionSummaryDefinitionParser());
        registerBeanDefinitionParser("get-record", new GetRecordDefinitionParser());
        registerBeanDefinitionParser("get-records", new GetRecordsDefinitionParser());
        registerBeanDefinitionParser("get-saved-search", new GetSavedSearchDefinitionParser());
        registerBeanDefinitionParser("get-select-value", new GetSelectValueDefinitionParser());
        registerBeanDefinitionParser("get-server-time", new GetServerTimeDefinitionParser());
        registerBeanDefinitionParser("initialize", new InitializeDefinitionParser());
        registerBeanDefinitionParser("initialize-list", new InitializeListDefinitionParser());
        registerBeanDefinitionParser("map-sso", new MapSsoDefinitionParser());
        registerBeanDefinitionParser("query-as-native-result", new QueryAsNativeResultDefinitionParser());
        registerBeanDefinitionParser("query-records", new QueryRecordsDefinitionParser());
        // The search names likewise each register a distinct parser, so search-more,
        // search-more-with-id and search-next are separate elements, not options of search.
        registerBeanDefinitionParser("search", new SearchDefinitionParser());
        registerBeanDefinitionParser("search-more", new SearchMoreDefinitionParser());
        registerBeanDefinitionParser("search-more-with-id", new SearchMoreWithIdDefinitionParser());
        registerBeanDefinitionParser("search-next", new SearchNextDefinitionParser());
        registerBeanDefinitionParser("search-with-expression", new SearchWithExpressionDefinitionParser());
        registerBeanDefinitionParser("sso-login", new SsoLoginDefinitionParser());
        registerBeanDefinitionParser("update-invitee-status", new UpdateInviteeStatusDefinitionParser());
        registerBeanDefinitionParser("update-invitee-status-list", new UpdateInviteeStatusListDefinitionParser());
        registerBeanDefinitionParser("update-list", new UpdateListDefinitionParser());
        registerBeanDefinitionParser("update-record", new UpdateRecordDefinitionParser());
        registerBeanDefinitionParser("update-records-list", new UpdateRecordsListDefinitionParser());
        registerBeanDefinitionParser("upsert-list", new UpsertListDefinitionParser());
        // Only element parsers are registered, with no attribute decorators, so each element's
        // attributes are read solely by that element's parser.
        registerBeanDefinitionParser("upsert-record", new UpsertRecordDefinitionParser());
    }

}
