// Stand-in for TakePhoto's (com.jph.takephoto) TakePhotoInvocationHandler: a proxy forwarding to a TakePhoto.
package com.jph.takephoto.permission;

import android.util.Log;

import com.jph.takephoto.app.TakePhoto;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Logs each call and forwards it to the bound delegate, rethrowing the delegate's own exception.
 * Unlike the library's handler, it does no runtime-permission check first.
 */
public class TakePhotoInvocationHandler implements InvocationHandler {
    private final TakePhoto.TakeResultListener owner;
    private Object delegate;

    private TakePhotoInvocationHandler(TakePhoto.TakeResultListener owner) {
        this.owner = owner;
    }

    public static TakePhotoInvocationHandler of(TakePhoto.TakeResultListener owner) {
        return new TakePhotoInvocationHandler(owner);
    }

    /** Returns a proxy with the interfaces of the delegate that forwards every call to it. */
    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Log.d("TakePhoto", owner.getClass().getSimpleName() + " -> " + method.getName());
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
