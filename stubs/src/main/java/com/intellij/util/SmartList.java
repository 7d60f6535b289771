// Stand-in for the platform's list that is compact while it holds one element.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
}
