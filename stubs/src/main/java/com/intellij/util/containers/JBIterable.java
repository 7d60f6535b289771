// Stand-in for the platform's fluent iterable.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class JBIterable<E> implements Iterable<E> {
  private final List<E> elements;

  private JBIterable(List<E> elements) {
    this.elements = elements;
  }

  public static <E> JBIterable<E> from(Iterable<? extends E> iterable) {
    List<E> list = new ArrayList<>();
    iterable.forEach(list::add);
    return new JBIterable<>(list);
  }

  public JBIterable<E> skip(int count) {
    return new JBIterable<>(elements.subList(Math.min(count, elements.size()), elements.size()));
  }

  public JBIterable<E> filter(Predicate<? super E> condition) {
    return new JBIterable<>(elements.stream().filter(condition).collect(java.util.stream.Collectors.toList()));
  }

  public E find(Predicate<? super E> condition) {
    return elements.stream().filter(condition).findFirst().orElse(null);
  }

  public E first() {
    return elements.isEmpty() ? null : elements.get(0);
  }

  @Override
  public Iterator<E> iterator() {
    return elements.iterator();
  }
}
