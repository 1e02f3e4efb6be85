/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.api;

import java.util.Map;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

/**
 * The runtime's context: here only the registry of the loaded configuration.
 */
public class MuleContext {

    private final ConfigurableListableBeanFactory registry;

    public MuleContext(ConfigurableListableBeanFactory registry) {
        this.registry = registry;
    }

    /**
     * A name with no bean gives null here, where Spring's getBean would throw
     * NoSuchBeanDefinitionException.
     */
    public Object lookupObject(String name) {
        return registry.containsBean(name) ? registry.getBean(name) : null;
    }

    public <T> Map<String, T> lookupObjects(Class<T> type) {
        return registry.getBeansOfType(type);
    }

    public void registerObject(String name, Object object) {
        registry.registerSingleton(name, object);
    }
}
