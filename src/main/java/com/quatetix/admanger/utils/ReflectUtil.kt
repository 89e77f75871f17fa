package com.quatetix.admanger.utils

object ReflectUtil {
    /**
     * Creates an instance through the class's no-argument constructor, which may be non-public.
     */
    @JvmStatic
    fun newInstance(clz: Class<*>): Any? {
        val constructor = clz.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance()
    }
}
