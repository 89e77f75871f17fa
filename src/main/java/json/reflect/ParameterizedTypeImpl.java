/*
 * Holds a parameterized type built from its arguments, owner and raw type, and answers the
 * ParameterizedType queries with them; FieldInfo.resolveType creates one after substituting type
 * variables. equals and hashCode use the same three parts, so instances can serve as map keys.
 */
package json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type[] typeArguments;
    private final Type ownerType;
    private final Type rawType;

    /**
     * 构造函数
     * @param typeArguments 类型参数的数组
     * @param ownerType 所有者的类型
     * @param rawType 原始类型
     */
    public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType){
        // The array is kept as passed and returned by getActualTypeArguments, so a change made
        // through either side is seen by both.
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + Arrays.hashCode(typeArguments);
        result = prime * result + (ownerType == null ? 0 : ownerType.hashCode());
        result = prime * result + (rawType == null ? 0 : rawType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class check: an instance never equals a ParameterizedType from another
        // implementation, even with the same parts.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ParameterizedTypeImpl other = (ParameterizedTypeImpl) obj;
        if (!Arrays.equals(typeArguments, other.typeArguments)) {
            return false;
        }
        if (ownerType == null) {
            if (other.ownerType != null) {
                return false;
            }
        } else if (!ownerType.equals(other.ownerType)) {
            return false;
        }
        if (rawType == null) {
            if (other.rawType != null) {
                return false;
            }
        } else if (!rawType.equals(other.rawType)) {
            return false;
        }
        return true;
    }
}
