package oracle.bali.xml.share;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A {@link java.lang.reflect.InvocationHandler InvocationHandler} implementation
 * that forwards to a listener as long as it is still reachable from
 * the outside (expected to be called from the proxy generated through the call
 * to {@link #create(Class, Object, Object, String)}).  The proxy holds the
 * listener and the subject only weakly.
 * Once the listener has been garbage collected, the next call through the
 * proxy removes the proxy from the subject by invoking the listener removal
 * method, if one was supplied.
 * The {@link Object} methods <code>equals</code>, <code>hashCode</code> and
 * <code>toString</code> are answered based on the proxy's identity.
 */
public final class WeakListenerProxy
    implements InvocationHandler
{
  /**
   * @param listenerClass must not be null
   * @param listenerToProxy must not be null
   * @param subject must not be null
   * @param listenerRemovalMethodName name of the method on the subject that
   *                                  removes a listener; may be null, in which
   *                                  case the proxy is never removed from the subject
   * @throws IllegalArgumentException is some of the parameters is null
   */
  public static Object create(Class listenerClass,
                              Object listenerToProxy,
                              Object subject,
                              String listenerRemovalMethodName)
  {
    // A null removal method name is allowed: the proxy then simply does nothing once the listener
    // is gone.
    if (listenerClass == null || listenerToProxy == null || subject == null)
    {
      throw new IllegalArgumentException("null parameter");
    }

    // the proxy class is defined in the current thread's context class loader

    return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
      new Class[] {listenerClass}, new WeakListenerProxy(listenerClass, listenerToProxy, subject, listenerRemovalMethodName));
  }

  /**
   * Handles the java.lang.Object methods <code>equals</code>,
   * <code>hashCode</code> and <code>toString</code> based on the proxy's
   * identity and forwards all listener methods to the listener.
   * @param proxy
   * @param method
   * @param args
   * @return Object
   * @throws Throwable
   */
  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
    // Object methods are answered here and never forwarded to the listener. Identity-based equals
    // and hashCode let a subject find and remove this proxy in its own collections.
    if (method.getDeclaringClass() == Object.class)
    {
      /*
       * Getting here means that the incoming method is one of the
       * Object class methods that a proxy forwards:
       * equals, hashCode or toString.
       */
      String name = method.getName();
      
      if ("equals".equals(name))
      {
        // equal only to the proxy itself
        return proxy == args[0];
      }
      else if ("hashCode".equals(name))
      {
        // use the identity hash code of the proxy
        return new Integer(System.identityHashCode(proxy));
      }
      else if ("toString".equals(name))
      {
				return "weak listener proxy@" + System.identityHashCode(proxy);
      }
      else
      {
        // Proxies only route equals, hashCode and toString from Object, so this branch is not
        // expected to be reached.
        return null;
      }
    }
    else
    {
      /*
       * First thing to try is to see what happened to the listener -
       * whether it was already GC'd or not.
       * If it was, we may as well disconnect ourselves.
       */
      Object listener = _listenerRef.get();
      // Holding both referents in locals keeps them reachable for the rest of the call.
      Object subject = _subjectRef.get();
      
      // Once the subject is gone, every later call returns null and nothing is forwarded.
      if (subject == null)
      {
        // the subject is gone, so drop the listener as well
        
        _listenerRef.clear();
      }
      else if (listener != null)
      {
        // forward to the listener

        return method.invoke(listener, args);
      }
      else
      {
        // the listener has been garbage collected;
        // detach the proxy from the subject

        if (_listenerRemovalMethodName != null)
        {
          // getMethod finds only a public method whose single parameter type is exactly
          // _listenerClass. If there is none, NoSuchMethodException is thrown to the proxy's
          // caller.
          Method disconnectMethod = subject.getClass().getMethod(_listenerRemovalMethodName, _listenerClass);
          
          // The proxy is passed, not the listener, because the subject registered the proxy. Its
          // identity equals makes the match.
          disconnectMethod.invoke(subject, proxy);
          
          // and possibly make the reference go away to speed up GC of the proxy
  
          _subjectRef.clear();
        }
      }

      // nothing to return
      return null;
    }
  }

  /**
   * Creates the weak listener proxy that keeps weak references on the
   * incoming listener and subject and remembers
   * the listener removal method name.
   * @param listenerClass
   * @param listenerToProxy
   * @param subject
   * @param listenerRemovalMethodName
   */
  private WeakListenerProxy(Class listenerClass,
                           Object listenerToProxy,
                           Object subject,
                           String listenerRemovalMethodName)
  {
    _listenerClass = listenerClass;
    // Neither reference uses a queue, so a collected referent is only noticed on the next call
    // through the proxy.
    _listenerRef = new WeakReference(listenerToProxy);
    _subjectRef = new WeakReference(subject);
    _listenerRemovalMethodName = listenerRemovalMethodName;
  }

  private final Class _listenerClass;
  private final Reference _listenerRef;
  private final Reference _subjectRef;
  private final String _listenerRemovalMethodName;
}
