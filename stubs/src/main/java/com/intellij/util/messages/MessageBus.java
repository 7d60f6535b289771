// Stand-in for the platform's message bus: a publisher delivers each call to every subscriber of
// the topic, subscribed through a connection, or declared in a descriptor for the topic's listener interface.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class MessageBus {
  /** A declared listener has no topic object: it is found by the topic's listener interface. */
  private record Subscriber(Object owner, Topic<?> topic, Class<?> listenerClass, Object handler) {
  }

  private final List<Subscriber> subscribers = new ArrayList<>();

  public MessageBusConnection connect() {
    return new MessageBusConnection(this);
  }

  /** A connection that lives as long as the bus. */
  public MessageBusConnection simpleConnect() {
    return connect();
  }

  public MessageBusConnection connect(Disposable parentDisposable) {
    MessageBusConnection connection = new MessageBusConnection(this);
    Disposer.register(parentDisposable, connection);
    return connection;
  }

  /** Called by the host for a listener that a descriptor declares on this bus. */
  public void addDeclaredListener(Class<?> listenerClass, Object listener) {
    add(this, null, listenerClass, listener);
  }

  synchronized void add(Object owner, Topic<?> topic, Class<?> listenerClass, Object handler) {
    subscribers.add(new Subscriber(owner, topic, listenerClass, handler));
  }

  synchronized void removeAll(Object owner) {
    subscribers.removeIf(s -> s.owner == owner);
  }

  private synchronized List<Object> handlers(Topic<?> topic) {
    List<Object> result = new ArrayList<>();
    for (Subscriber s : subscribers) {
      if (s.topic == null ? s.listenerClass == topic.getListenerClass() : s.topic == topic) result.add(s.handler);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> listenerClass = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : topic.toString();
      }
      for (Object handler : handlers(topic)) {
        try {
          method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      return null;
    });
  }
}
