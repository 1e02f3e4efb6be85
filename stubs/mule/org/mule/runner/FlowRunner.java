/*
 * Stand-in for the host runtime's part: loads a configuration XML with Spring (namespaces on,
 * schema validation off, ${...} from system properties), hands the MuleContext to the beans that
 * want one, initialises and starts them, and runs a flow (a <util:list> of processors) on a
 * payload.
 */
package org.mule.runner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleMessage;
import org.mule.api.context.MuleContextAware;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.Startable;
import org.mule.api.processor.MessageProcessor;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.io.FileSystemResource;

public class FlowRunner {

    private final GenericApplicationContext context = new GenericApplicationContext();
    private final MuleContext muleContext = new MuleContext(context.getDefaultListableBeanFactory());

    public FlowRunner(String configFile) {
        XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(context);
        reader.setValidationMode(XmlBeanDefinitionReader.VALIDATION_NONE);
        reader.setNamespaceAware(true);
        reader.loadBeanDefinitions(new FileSystemResource(configFile));
        PropertySourcesPlaceholderConfigurer placeholders = new PropertySourcesPlaceholderConfigurer();
        placeholders.setEnvironment(context.getEnvironment());
        context.addBeanFactoryPostProcessor(placeholders);
        // Each bean is initialised and started as soon as Spring has created it, so a bean's start
        // can run before later beans exist. The Mule runtime initialises all of its objects before
        // it starts any of them.
        context.getBeanFactory().addBeanPostProcessor(new BeanPostProcessor() {
            public Object postProcessAfterInitialization(Object bean, String beanName) {
                try {
                    if (bean instanceof MuleContextAware) {
                        ((MuleContextAware) bean).setMuleContext(muleContext);
                    }
                    if (bean instanceof Initialisable) {
                        ((Initialisable) bean).initialise();
                    }
                    if (bean instanceof Startable) {
                        ((Startable) bean).start();
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot start " + beanName + ": " + e.getMessage(), e);
                }
                return bean;
            }
        });
        context.refresh();
    }

    /**
     * Runs the processors of the flow in order, each on the event the one before returned, and
     * gives the resulting payload.
     */
    public Object run(String flowName, Object payload) throws Exception {
        MuleEvent event = new MuleEvent(new MuleMessage(payload));
        for (Object processor : context.getBean(flowName, List.class)) {
            event = ((MessageProcessor) processor).process(event);
        }
        return event.getMessage().getPayload();
    }

    public MuleContext getMuleContext() {
        return muleContext;
    }

    public void close() {
        context.close();
    }

    /**
     * Arguments: the configuration file, the flow's name and, optionally, a text payload.
     */
    public static void main(String[] args) throws Exception {
        FlowRunner runner = new FlowRunner(args[0]);
        try {
            System.out.println(describe(runner.run(args[1], args.length > 2 ? args[2] : null)));
        } finally {
            runner.close();
        }
    }

    /**
     * A readable, indented text of a value: beans by their non-null fields.
     */
    public static String describe(Object value) throws IllegalAccessException {
        StringBuilder text = new StringBuilder();
        describe(value, "", text);
        return text.toString();
    }

    private static void describe(Object value, String indent, StringBuilder text) throws IllegalAccessException {
        if (value == null || value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum) {
            text.append(value);
        } else if (value instanceof XMLGregorianCalendar) {
            text.append(((XMLGregorianCalendar) value).toXMLFormat());
        } else if (value instanceof byte[]) {
            text.append(((byte[]) value).length).append(" bytes");
        } else if (value instanceof Iterator) {
            List<Object> items = new ArrayList<Object>();
            ((Iterator<?>) value).forEachRemaining(items::add);
            describe(items, indent, text);
        } else if (value instanceof Collection || value instanceof Map) {
            boolean isMap = value instanceof Map;
            Collection<?> items = isMap ? ((Map<?, ?>) value).entrySet() : (Collection<?>) value;
            text.append(isMap ? "{" : "[");
            for (Object item : items) {
                text.append('\n').append(indent).append("  ");
                if (isMap) {
                    text.append(((Map.Entry<?, ?>) item).getKey()).append(": ");
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                describe(item, indent + "  ", text);
            }
            text.append('\n').append(indent).append(isMap ? "}" : "]");
        } else if (value.getClass().getName().startsWith("java")) {
            text.append(value);
        } else {
            text.append(value.getClass().getSimpleName()).append(" {");
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object fieldValue = field.get(value);
                    if (fieldValue != null && !(fieldValue instanceof Collection && ((Collection<?>) fieldValue).isEmpty())) {
                        text.append('\n').append(indent).append("  ").append(field.getName()).append(": ");
                        describe(fieldValue, indent + "  ", text);
                    }
                }
            }
            text.append('\n').append(indent).append("}");
        }
    }
}
