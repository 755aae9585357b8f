/*
 * Creates dynamic proxies of an interface, either with a caller's handler or with one that ignores
 * every call and returns a zero, false or null default matching the method's return type.
 */
package com.alvotia.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyFactory {

    public static final String NOT_INITIALIZED_MESSAGE = "The SDK must be initiated before calling this method.";

    /**
     * classType must be an interface, because Proxy.newProxyInstance rejects classes; the proxy is
     * defined in that interface's class loader.
     */
    public static <T> T createProxy(Class<T> classType, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(
                classType.getClassLoader(),
                new Class[]{classType},
                handler
        );
    }

    public static <T> T createProxy(Class<T> classType, String errorInfo, String errorMessage) {
        InvocationHandler handler = createNoOpHandler(errorInfo, errorMessage);
        return createProxy(classType, handler);
    }

    public static InvocationHandler createNoOpHandler(String errorInfo, String errorMessage) {
        return new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Class.toString gives the bare keyword for primitives, such as "int", and "class
                // ..." or "interface ..." for reference types, so reference types fall through to
                // the default null.
                String type = method.getReturnType().toString();
                switch (type) {
                    // Each zero is boxed as the exact wrapper of the return type, because
                    // returning Integer 0 from a long method would make the proxy's unboxing throw
                    // ClassCastException.
                    case "int":
                        return 0;
                    case "short":
                        return (short) 0;
                    case "long":
                        return (long) 0;
                    case "double":
                        return (double) 0;
                    case "float":
                        return (float) 0;
                    case "byte":
                        return (byte) 0;
                    case "boolean":
                        return false;
                    default:
                        return null;
                }
            }
        };
    }
}
