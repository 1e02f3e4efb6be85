/* Stand-in for the host runtime's type of the same name: only what this project calls. */
package org.mule.devkit.processor;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.mule.api.MuleContext;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.config.ConfigurationException;
import org.mule.api.context.MuleContextAware;
import org.mule.api.lifecycle.Disposable;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.lifecycle.Startable;
import org.mule.api.lifecycle.Stoppable;
import org.mule.api.processor.MessageProcessor;
import org.springframework.beans.BeanUtils;
import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Base of an operation's processor: finds the object that runs it (config-ref) and evaluates and
 * converts each parameter against the event.
 */
public abstract class DevkitBasedMessageProcessor
    implements MessageProcessor, MuleContextAware, Initialisable, Startable, Stoppable, Disposable
{

    private static final SpelExpressionParser PARSER = new SpelExpressionParser();

    private final String operationName;
    private Object moduleObject;
    private MuleContext muleContext;

    public DevkitBasedMessageProcessor(String operationName) {
        this.operationName = operationName;
    }

    public MuleEvent process(MuleEvent event) throws Exception {
        return doProcess(event);
    }

    protected abstract MuleEvent doProcess(MuleEvent event) throws Exception;

    public void setModuleObject(Object moduleObject) {
        this.moduleObject = moduleObject;
    }

    public void setMuleContext(MuleContext context) {
        this.muleContext = context;
    }

    public MuleContext getMuleContext() {
        return muleContext;
    }

    public void start() throws MuleException {
    }

    public void stop() throws MuleException {
    }

    public void dispose() {
    }

    /**
     * The object that config-ref names; else the one registered object of the class; else, when
     * create is set, a new one that is registered.
     */
    protected <T> T findOrCreate(Class<T> moduleClass, boolean create, MuleEvent event) throws Exception {
        Object found = moduleObject;
        if (found instanceof String) {
            found = muleContext.lookupObject((String) found);
            if (found == null) {
                throw new ConfigurationException("No object named " + moduleObject + " for " + operationName, null);
            }
        }
        if (found == null) {
            Map<String, T> all = muleContext.lookupObjects(moduleClass);
            if (all.size() == 1) {
                found = all.values().iterator().next();
            } else if (all.size() > 1) {
                throw new ConfigurationException("Several " + moduleClass.getSimpleName() + " objects: name one with config-ref", null);
            } else if (create) {
                T created = moduleClass.getDeclaredConstructor().newInstance();
                if (created instanceof MuleContextAware) {
                    ((MuleContextAware) created).setMuleContext(muleContext);
                }
                if (created instanceof Initialisable) {
                    ((Initialisable) created).initialise();
                }
                muleContext.registerObject(moduleClass.getName(), created);
                found = created;
            }
        }
        if (found == null) {
            throw new ConfigurationException("No " + moduleClass.getSimpleName() + " for " + operationName, null);
        }
        return moduleClass.cast(found);
    }

    /**
     * Evaluates expressions #[...] in value (also inside lists, maps and holders) against the
     * event and converts the result to the expected type.
     */
    public Object evaluateAndTransform(MuleContext muleContext, MuleEvent event, Type expectedType, String mimeType, Object source) throws Exception {
        return evaluateAndTransform(muleContext, event, expectedType, mimeType, source, true);
    }

    /**
     * What an expression gives is data: text in it that looks like an expression is kept as it is.
     */
    private Object evaluateAndTransform(MuleContext muleContext, MuleEvent event, Type expectedType, String mimeType, Object source, boolean evaluate) throws Exception {
        if (source == null) {
            return null;
        }
        Object value = source;
        if (evaluate && value instanceof String && isExpression((String) value)) {
            evaluate = false;
            value = evaluate(muleContext, event, (String) value);
            if (value == null) {
                return null;
            }
        }
        Class<?> rawType = rawClass(expectedType);
        if (value.getClass().getSimpleName().endsWith("ExpressionHolder")) {
            return fromHolder(muleContext, event, value, rawType);
        }
        if (value instanceof Collection && Collection.class.isAssignableFrom(rawType)) {
            Type itemType = typeArgument(expectedType, 0);
            List<Object> list = new ArrayList<Object>();
            for (Object item : (Collection<?>) value) {
                list.add(evaluateAndTransform(muleContext, event, itemType, mimeType, item, evaluate));
            }
            return list;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(rawType)) {
            Type valueType = typeArgument(expectedType, 1);
            Map<Object, Object> map = new LinkedHashMap<Object, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(evaluateAndTransform(muleContext, event, String.class, mimeType, entry.getKey(), evaluate), evaluateAndTransform(muleContext, event, valueType, mimeType, entry.getValue(), evaluate));
            }
            return map;
        }
        return convert(value, rawType);
    }

    private Object fromHolder(MuleContext muleContext, MuleEvent event, Object holder, Class<?> targetType) throws Exception {
        Object target = targetType.getDeclaredConstructor().newInstance();
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (field.getName().startsWith("_") || java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(holder);
            Field typeField;
            try {
                typeField = holder.getClass().getDeclaredField("_" + field.getName() + "Type");
            } catch (NoSuchFieldException e) {
                continue;
            }
            Object converted = evaluateAndTransform(muleContext, event, typeField.getGenericType(), null, value);
            Field targetField = converted == null ? null : findField(targetType, field.getName());
            if (targetField != null && !java.lang.reflect.Modifier.isStatic(targetField.getModifiers())) {
                targetField.setAccessible(true);
                targetField.set(target, converted);
            }
        }
        return target;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name)) {
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(type.getSimpleName() + "." + name);
    }

    private static boolean isExpression(String text) {
        return text.startsWith("#[") && text.endsWith("]");
    }

    /**
     * The stub evaluates the text between #[ and ] with Spring SpEL over a map that holds only
     * payload and message, and treats a body starting with registry: as a registry lookup. The
     * Mule runtime evaluates such text with its own expression language, whose syntax differs from
     * SpEL's in places.
     */
    private static Object evaluate(MuleContext muleContext, MuleEvent event, String expression) {
        String body = expression.substring(2, expression.length() - 1).trim();
        if (body.startsWith("registry:")) {
            return muleContext.lookupObject(body.substring("registry:".length()));
        }
        Map<String, Object> root = new HashMap<String, Object>();
        root.put("payload", event == null ? null : event.getMessage().getPayload());
        root.put("message", event == null ? null : event.getMessage());
        StandardEvaluationContext context = new StandardEvaluationContext(root);
        context.addPropertyAccessor(new MapAccessor());
        return PARSER.parseExpression(body).getValue(context);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments().length > index) {
            return ((ParameterizedType) type).getActualTypeArguments()[index];
        }
        return Object.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> type) throws Exception {
        if (type == Object.class || type.isInstance(value) || (type.isPrimitive() && BeanUtils.isSimpleValueType(value.getClass()))) {
            return value;
        }
        String text = value.toString().trim();
        if (type == String.class) {
            return value.toString();
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        } else if (type == Double.class || type == double.class) {
            return Double.valueOf(text);
        } else if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum) constant).name().equalsIgnoreCase(text) || constant.toString().equalsIgnoreCase(text)) {
                    return constant;
                }
            }
            throw new IllegalArgumentException("'" + text + "' is not a " + type.getSimpleName());
        } else if (type == XMLGregorianCalendar.class) {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
        } else if (type == byte[].class) {
            return value.toString().getBytes("UTF-8");
        }
        throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + type.getName());
    }
}
