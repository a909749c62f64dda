package app.core.factory.api;

import com.didi.drouter.store.IRouterProxy;

/**
 * DRouter's router proxy as the generated ComponentFactoryNN classes implement it: newInstance builds the target;
 * none of the targets has methods that are called remotely.
 */
public interface ComponentFactory extends IRouterProxy {
    @Override
    default Object callMethod(Object instance, String methodName, Object[] args) throws RemoteMethodMatchException {
        throw new RemoteMethodMatchException();
    }
}
