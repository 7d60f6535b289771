// Stand-in for the platform's table.
package com.intellij.ui.table;

import javax.swing.JTable;

public class JBTable extends JTable {
}
