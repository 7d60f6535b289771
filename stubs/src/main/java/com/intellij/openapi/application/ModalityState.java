// Stand-in for the platform's modality state of the UI.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState ANY = new ModalityState();
  private static final ModalityState NON_MODAL = new ModalityState();

  public static ModalityState any() {
    return ANY;
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  /** The host shows no modal dialogs: the UI is always non-modal. */
  public static ModalityState current() {
    return NON_MODAL;
  }

  public boolean accepts(ModalityState requestedModality) {
    return true;
  }
}
