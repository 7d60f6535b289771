// The obfuscated code reaches members through numeric ids and packs their arguments here. The table that maps an
// id to a member is not in the sources, so nothing is resolved: every call throws, saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionBridge {
  private ReflectionBridge() {
  }

  static IllegalStateException hidden() {
    return new IllegalStateException("member reference is hidden");
  }

  public static Method method(long id, long key) {
    throw hidden();
  }

  public static Method resolveMethod(long id, long key) {
    throw hidden();
  }

  public static Method findMethod(long id, long key) {
    throw hidden();
  }

  public static Method lookupMethod(long id, long key) {
    throw hidden();
  }

  public static Method lookup(long id, long key) {
    throw hidden();
  }

  public static Field field(long id, long key) {
    throw hidden();
  }

  public static Field resolveField(long id, long key) {
    throw hidden();
  }

  public static Field findField(long id, long key) {
    throw hidden();
  }

  public static Field lookupField(long id, long key) {
    throw hidden();
  }

  public static Object[] args(Object... values) {
    throw hidden();
  }

  public static Object[] arguments(Object... values) {
    throw hidden();
  }

  public static Object[] argumentsOf(Object... values) {
    throw hidden();
  }

  public static Object[] pack(Object... values) {
    throw hidden();
  }

  public static Object[] packArgs(Object... values) {
    throw hidden();
  }

  public static Object[] packArguments(Object... values) {
    throw hidden();
  }

  public static Object[] packElementArgs(Object... values) {
    throw hidden();
  }

  public static Object[] packNodeListArgs(Object... values) {
    throw hidden();
  }

  public static Object[] noArgs() {
    throw hidden();
  }

  public static Object[] emptyArgs() {
    throw hidden();
  }

  public static Object[] noArguments() {
    throw hidden();
  }
}
