// Stand-in for the platform's settable promise, on a completable future.
package org.jetbrains.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

public class AsyncPromise<T> implements Promise<T> {
  private final CompletableFuture<T> future;

  public AsyncPromise() {
    this(new CompletableFuture<>());
  }

  private AsyncPromise(CompletableFuture<T> future) {
    this.future = future;
  }

  public void setResult(T result) {
    future.complete(result);
  }

  public boolean setError(Throwable error) {
    return future.completeExceptionally(error);
  }

  @Override
  public State getState() {
    return !future.isDone() ? State.PENDING : future.isCompletedExceptionally() ? State.REJECTED : State.SUCCEEDED;
  }

  @Override
  public Promise<T> onSuccess(Consumer<? super T> handler) {
    future.thenAccept(handler);
    return this;
  }

  @Override
  public Promise<T> onError(Consumer<? super Throwable> handler) {
    future.exceptionally(e -> {
      handler.accept(e);
      return null;
    });
    return this;
  }

  @Override
  public <R> Promise<R> then(Function<? super T, ? extends R> function) {
    return new AsyncPromise<>(future.thenApply(function));
  }

  @Override
  public T blockingGet(int timeout, TimeUnit unit) throws Exception {
    try {
      return future.get(timeout, unit);
    }
    catch (ExecutionException e) {
      throw e.getCause() instanceof Exception ex ? ex : e;
    }
  }
}
