// Stand-in for the platform's promise.
package org.jetbrains.concurrency;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

public interface Promise<T> {
  enum State {PENDING, SUCCEEDED, REJECTED}

  State getState();

  Promise<T> onSuccess(Consumer<? super T> handler);

  Promise<T> onError(Consumer<? super Throwable> handler);

  <R> Promise<R> then(Function<? super T, ? extends R> function);

  T blockingGet(int timeout, TimeUnit unit) throws Exception;
}
