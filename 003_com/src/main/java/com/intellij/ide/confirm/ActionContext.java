// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm;

import com.intellij.ide.assets.Candidate;
import com.intellij.ide.license.PluginDescriptor;
import com.intellij.ide.assets.PluginItemInfo;
import java.util.Collection;
import com.intellij.ide.assets.ClientId2;

public interface ActionContext {
    default ClientId2 getOwner(long key) {
        throw new UnsupportedOperationException();
    }

    default ActionPanel getSettings(long key) {
        throw new UnsupportedOperationException();
    }

    default ProtocolInfo getOptions(long key) {
        throw new UnsupportedOperationException();
    }

    default ClientId2 getComponent(long key) {
        throw new UnsupportedOperationException();
    }

    default Collection getEntries(long key) {
        throw new UnsupportedOperationException();
    }

    default PluginItemInfo findItem(long key, ClientId2 componentKey) {
        throw new UnsupportedOperationException();
    }

    default boolean isActive(long keyHigh, char keyLow, ClientId2 componentKey) {
        throw new UnsupportedOperationException();
    }

    default Collection collectItems(long keyHigh, ClientId2 componentKey, char keyLow) {
        throw new UnsupportedOperationException();
    }

    default PluginItemInfo resolveItem(ClientId2 id, PluginDescriptor descriptor, long keyHigh, char keyLow) {
        throw new UnsupportedOperationException();
    }

    default String describeItem(ClientId2 handle) {
        throw new UnsupportedOperationException();
    }

    default void removeItem(long key, ClientId2 item) {
        throw new UnsupportedOperationException();
    }

    default void startSession(boolean triggerImmediately, long keyHigh, char keyLow) {
        throw new UnsupportedOperationException();
    }

    default boolean askForPurchase(long loadMode, char flag) {
        throw new UnsupportedOperationException();
    }

    default void clearTrialState(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default boolean isPaidPlugin(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default ClientId2 getPluginOwner(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default ActionPanel getDescriptor(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default ClientId2 getState(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default Collection getPluginList(long loadMode) {
        throw new UnsupportedOperationException();
    }

    default PluginItemInfo findLicenseInfo(long loadMode, ClientId2 plugin) {
        throw new UnsupportedOperationException();
    }

    default boolean isOwnedBy(long loadMode, char entry, ClientId2 plugin) {
        throw new UnsupportedOperationException();
    }

    default Collection getPluginsFor(long loadMode, ClientId2 plugin, char entry) {
        throw new UnsupportedOperationException();
    }

    default PluginItemInfo resolveLicense(ClientId2 plugin, Candidate provider, long loadMode, char flag) {
        throw new UnsupportedOperationException();
    }

    default String getPluginName(ClientId2 plugin) {
        throw new UnsupportedOperationException();
    }

    default void updateLicense(long loadMode, ClientId2 plugin) {
        throw new UnsupportedOperationException();
    }

    default void scheduleCheck(boolean initial, long loadMode, char flag) {
        throw new UnsupportedOperationException();
    }
}
