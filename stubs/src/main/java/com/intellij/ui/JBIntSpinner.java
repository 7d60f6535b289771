// Stand-in for the platform's integer spinner.
package com.intellij.ui;

import com.intellij.ide.ui.UINumericRange;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class JBIntSpinner extends JSpinner {
  public JBIntSpinner(UINumericRange range) {
    super(new SpinnerNumberModel(range.initial, range.min, range.max, 1));
  }

  private SpinnerNumberModel numberModel() {
    return (SpinnerNumberModel)getModel();
  }

  public void setMin(int min) {
    numberModel().setMinimum(min);
  }

  public void setMax(int max) {
    numberModel().setMaximum(max);
  }

  public int getNumber() {
    return (Integer)getValue();
  }

  public void setNumber(int value) {
    setValue(value);
  }
}
