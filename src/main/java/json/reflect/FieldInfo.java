/*
 * Describes one JSON-mapped property of a Java class: its name, declaring class, raw and generic
 * type, and the Field and/or Method used to reach it. The field-only constructor takes its types
 * as given. The second derives them from the accessor and, when packedDecimal is true, resolves
 * type variables against a concrete subclass or parameterized type through resolveType and
 * TypeUtils. Each instance carries a 64-bit FNV-1a hash of the name, and instances order by
 * ordinal, then name. getValue and setValue choose field or method reflection from flags fixed at
 * construction.
 */
package json.reflect;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class FieldInfo implements Comparable<FieldInfo> {

    public final String name;
    public final Class<?> declaringClass;
    public final Class<?> fieldClass;
    public final Type fieldType;
    public final Method method;
    public final Field field;
    public final int features;
    public final String format;


    /**
     * True when getValue should read the field directly instead of invoking the method.
     */
    public final boolean hasField;
    public final boolean isTransient;
    public final boolean isEnum;
    /**
     * True for getter-derived entries and final fields; false for setters and in the field-only
     * constructor.
     */
    public final boolean isFinal;
    private final JSONField jsonFieldOnGetter;
    private final JSONField jsonFieldOnSetter;
    public final String[] alternateNames;

    public final long nameHash;
    /**
     * Primary sort key in compareTo; ties fall back to the name.
     */
    private int ordinal;

    public FieldInfo(String name, //
                     Class<?> declaringClass, //
                     Class<?> fieldClass, //
                     Type fieldType, //
                     Field field, //
                     int ordinal, //
                     int features){
        this.name = name;
        this.declaringClass = declaringClass;
        this.fieldClass = fieldClass;
        this.fieldType = fieldType;
        this.method = null;
        this.field = field;
        this.ordinal = ordinal;
        this.features = features;

        {
            // Enum classes assignable to com.alibaba.fastjson.b_2 are not treated as enums.
            boolean isEnum = fieldClass.isEnum()
                    && !com.alibaba.fastjson.b_2.class.isAssignableFrom(fieldClass);
            this.isEnum = isEnum;
        }

        this.jsonFieldOnGetter = null;
        this.jsonFieldOnSetter = null;

        {
            boolean hasField = false;
            boolean isTransient = false;

            if (field != null) {
                int modifiers = field.getModifiers();
                // 没有方法时只能直接访问字段
                hasField = true;

                // Transient status comes straight from the field's modifiers; both flags stay
                // false when field is null.
                isTransient = Modifier.isTransient(modifiers);
            }

            this.hasField = hasField;
            this.isTransient = isTransient;
        }
        this.isFinal = false;
        // 64-bit FNV-1a over the UTF-16 chars: each char is XORed in, then the hash is multiplied
        // by the prime with wraparound. The other constructor runs the same loop, so equal names
        // always get equal hashes.
        long hashCode = 0xcbf29ce484222325L;
        for (int i = 0; i < name.length(); ++i) {
            char ch = name.charAt(i);
            hashCode ^= ch;
            hashCode *= 0x100000001b3L;
        }
        this.nameHash = hashCode;

        this.format = null;
        this.alternateNames = new String[0];
    }

    public FieldInfo(String name, //
                     Method method, //
                     Field field, //
                     Class<?> clazz, //
                     Type type, //
                     int ordinal, //
                     int serialzeFeatures, //
                     JSONField fieldAnnotation, //
                     JSONField methodAnnotation, //
                     boolean packedDecimal){

        {

            this.name = name;
            this.method = method;
            this.field = field;
            this.ordinal = ordinal;

            this.jsonFieldOnSetter = fieldAnnotation;
            this.jsonFieldOnGetter = methodAnnotation;
            this.features = serialzeFeatures;

            String format = null;
            // The method's annotation wins over the field's, as in getJsonField. A blank or
            // whitespace-only format becomes null.
            JSONField annotation = getJsonField();
            String[] alternateNames = new String[0];

            if (annotation != null) {
                format = annotation.format();
                if (format.trim().length() == 0) {
                    format = null;
                }

                alternateNames = annotation.alternateNames();
            }

            this.format = format;
            this.alternateNames = alternateNames;
        }

        {
            boolean hasField = false;
            boolean isTransient = false;

            if (field != null) {
                int modifiers = field.getModifiers();
                // Direct field access is chosen when there is no method, or when the field is
                // public and its type equals the method's return type.
                hasField = (method == null
                        || ((modifiers & Modifier.PUBLIC) != 0
                        && method.getReturnType() == field.getType()));

                isTransient = (modifiers & Modifier.TRANSIENT) != 0;
            }

            this.hasField = hasField;
            this.isTransient = isTransient;
        }

        {
            long fieldNameHash = 0xcbf29ce484222325L;
            for (int i = 0; i < name.length(); ++i) {
                char ch = name.charAt(i);
                fieldNameHash ^= ch;
                fieldNameHash *= 0x100000001b3L;
            }
            nameHash = fieldNameHash;
        }

        Class<?> fieldClass = null;

        Type fieldType = null;
        if (method != null) {
            Class<?>[] types = method.getParameterTypes();
            // One parameter means a setter: its parameter gives the type and isFinal is false. Any
            // other arity is treated as a getter, whose return type is used, and isFinal is true.
            if (types.length == 1) {
                fieldClass = types[0];

                // Generic types are consulted only when packedDecimal is true and the class is not
                // Class, String or primitive; otherwise the raw class stands as the type.
                if (fieldClass == Class.class
                        || fieldClass == String.class || fieldClass.isPrimitive()
                        || !packedDecimal) {
                    fieldType = fieldClass;
                } else {
                    fieldType = method.getGenericParameterTypes()[0];
                }
                isFinal = false;
            } else {
                fieldClass = method.getReturnType();
                if (fieldClass == Class.class || !packedDecimal) {
                    fieldType = fieldClass;
                } else {
                    fieldType = method.getGenericReturnType();
                }
                isFinal = true;
            }
            declaringClass = method.getDeclaringClass();

        } else {
            fieldClass = field.getType();
            if (fieldClass.isPrimitive() ||
                    fieldClass == String.class || fieldClass.isEnum() || !packedDecimal) {
                fieldType = fieldClass;
            } else {
                fieldType = field.getGenericType();
            }
            declaringClass = field.getDeclaringClass();

            // Field-only entries are final exactly when the field is declared final.
            this.isFinal = Modifier.isFinal(field.getModifiers());
        }

        // Resolves a bare type variable that erases to Object against the concrete class. Example:
        // Base<T> declares T value and Sub extends Base<String>. With clazz Sub, the loop reads
        // Base<String> from Sub's generic superclass and stops at Base, so T maps to String.
        if (clazz != null
                // 字段类型未知
                && fieldClass == Object.class
                && fieldType instanceof TypeVariable) {
            TypeVariable tv = (TypeVariable) fieldType;

            Type paramType = null;

            Type[] typeParamTypes = null;
            if (type instanceof ParameterizedType) {
                ParameterizedType paramType2 = (ParameterizedType) type;
                typeParamTypes = paramType2.getActualTypeArguments();
            }

            // Walks up from clazz to the declaring class, replacing typeParamTypes with each
            // superclass's actual arguments after passing them to TypeUtils.resolveTypeArguments
            // with the bindings found so far.
            Class ownerClass = clazz;
            while (ownerClass != null
                    && ownerClass != Object.class
                    && ownerClass != declaringClass) {
                Type ownerType = ownerClass.getGenericSuperclass();

                if (ownerType instanceof ParameterizedType) {
                    ParameterizedType paramType2 = (ParameterizedType) ownerType;

                    // 有可能实际类型是泛型变量
                    Type[] ownerTypeArguments = paramType2.getActualTypeArguments();
                    TypeUtils.resolveTypeArguments(
                            ownerTypeArguments,
                            ownerClass.getTypeParameters(),
                            typeParamTypes);

                    typeParamTypes = ownerTypeArguments;
                }

                ownerClass = ownerClass.getSuperclass();
            }

            if (typeParamTypes != null) {
                // Finds the variable by position among the declaring class's type parameters and
                // takes the argument at that index.
                TypeVariable[] typeVariables = declaringClass.getTypeParameters();
                for (int i = 0; i < typeVariables.length; ++i) {
                    if (tv.equals(typeVariables[i])) {
                        paramType = typeParamTypes[i];
                        break;
                    }
                }
            }

            if (paramType != null) {
                this.fieldClass = TypeUtils.getRawClass(paramType);
                this.fieldType = paramType;
                this.isEnum = this.fieldClass.isEnum()
                        && !com.alibaba.fastjson.b_2.class.isAssignableFrom(this.fieldClass);
                // Returns early, so the resolveType step and the array check below are skipped in
                // this case.
                return;
            }
        }

        // Raw classes need no resolution. Other types go through resolveType, which is given clazz
        // itself when no explicit type was passed.
        if (!(fieldType instanceof Class)) {
            Type resolvedType = resolveType(clazz, type == null ? clazz : type, fieldType);
            if (resolvedType != fieldType) {
                if (resolvedType instanceof ParameterizedType) {
                    fieldClass = TypeUtils.getRawClass(resolvedType);
                } else if (resolvedType instanceof Class) {
                    fieldClass = TypeUtils.getRawClass(resolvedType);
                }
                fieldType = resolvedType;
            }
        }

        this.fieldType = fieldType;
        this.fieldClass = fieldClass;

        // Array classes are never marked as enums.
        boolean isEnum = !fieldClass.isArray()
                && fieldClass.isEnum()
                && !com.alibaba.fastjson.b_2.class.isAssignableFrom(fieldClass);
        this.isEnum = isEnum;
    }

    /**
     * Substitutes type variables in fieldType using clazz and type, and returns fieldType itself
     * when nothing resolves; callers detect a change by reference inequality.
     */
    public static Type resolveType(final Class<?> clazz, final Type type, Type fieldType) {
        if (clazz == null || type == null) {
            return fieldType;
        }

        // For a generic array such as T[], the component is resolved recursively and the result is
        // a plain array class: T bound to String gives String[].class.
        if (fieldType instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) fieldType).getGenericComponentType();
            Type resoledComponent = resolveType(clazz, type, componentType);
            if (componentType != resoledComponent) {
                return Array.newInstance(TypeUtils.getRawClass(resoledComponent), 0)
                        .getClass();
            }

            return fieldType;
        }

        if (!TypeUtils.isParameterized(type)) {
            return fieldType;
        }

        // Matches the variable by name against the raw class's type parameters and returns the
        // argument at the same index; with Holder<Integer> as the parameterized form, T from
        // Holder<T> yields Integer.
        if (fieldType instanceof TypeVariable) {
            ParameterizedType paramType = (ParameterizedType) TypeUtils.getParameterized(type);
            Class<?> parameterizedClass = TypeUtils.getRawClass(paramType);
            TypeVariable<?> tv = (TypeVariable<?>) fieldType;
            TypeVariable<?>[] typeVariables = parameterizedClass.getTypeParameters();
            for (int i = 0; i < typeVariables.length; ++i) {
                TypeVariable itemTV = typeVariables[i];

                if (itemTV.getName().equals(tv.getName())) {
                    return paramType.getActualTypeArguments()[i];
                }
            }
        }

        if (fieldType instanceof ParameterizedType) {
            ParameterizedType genericParamType = (ParameterizedType) fieldType;
            Type[] typeArguments = genericParamType.getActualTypeArguments();
            boolean changed = false;

            ParameterizedType paramType = null;
            TypeVariable<?>[] baseTypeVariables = null;
            // Arguments come from type when it is parameterized, else from clazz's generic
            // superclass, and are matched against that class's type parameters.
            if (type instanceof ParameterizedType) {
                paramType = (ParameterizedType) type;
                baseTypeVariables = clazz.getTypeParameters();
            } else {
                Type superType = clazz.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    paramType = (ParameterizedType) superType;
                    baseTypeVariables = clazz.getSuperclass().getTypeParameters();
                }
            }

            for (int i = 0; i < typeArguments.length && paramType != null; ++i) {
                Type typeArgument = typeArguments[i];

                if (typeArgument instanceof TypeVariable<?>) {
                    TypeVariable<?> tv = (TypeVariable<?>) typeArgument;

                    for (int j = 0; j < baseTypeVariables.length; ++j) {
                        TypeVariable<?> btv = baseTypeVariables[j];

                        if (btv.getName().equals(tv.getName())) {
                            Type[] actualTypes = paramType.getActualTypeArguments();

                            // Writes into the array returned by getActualTypeArguments. The
                            // rebuilt ParameterizedTypeImpl keeps the original owner and raw type,
                            // so List<T> with T bound to Long becomes List<Long>.
                            typeArguments[i] = actualTypes[j];
                            changed = true;
                        }
                    }
                }
            }

            if (changed) {
                return new ParameterizedTypeImpl(
                        typeArguments
                        , genericParamType.getOwnerType()
                        , genericParamType.getRawType()
                );
            }
        }

        return fieldType;
    }

    @Override
    public int compareTo(FieldInfo o) {
        // Orders by ordinal, then lexicographically by name, so isSameAs treats entries with equal
        // ordinal and name as the same.
        if (ordinal < o.ordinal) {
            return -1;
        }
        if (ordinal > o.ordinal) {
            return 1;
        }

        return name.compareTo(o.name);
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isSameAs(FieldInfo other) {
        if (other == this) {
            return true;
        }

        return compareTo(other) == 0;
    }

    public JSONField getJsonField() {
        return jsonFieldOnGetter != null
                ? jsonFieldOnGetter : jsonFieldOnSetter;
    }

    public Object getValue(Object object) throws IllegalAccessException, InvocationTargetException {
        // Reads the field when hasField is set, otherwise calls the method with no arguments, so
        // the method must then be a getter.
        if (hasField) {
            return field.get(object);
        }

        return method.invoke(object);
    }

    public void setValue(Object object, Object value) throws IllegalAccessException, InvocationTargetException {
        // Uses the method whenever one exists, unlike getValue, which prefers the field; the
        // method is called with one argument.
        if (method != null) {
            method.invoke(object, value);
        } else {
            field.set(object, value);
        }
    }
}
