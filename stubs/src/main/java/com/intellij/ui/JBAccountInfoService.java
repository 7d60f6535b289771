// Stand-in for the platform's vendor-account service: its data types and the topic of sign-in changes. The host
// has no account service: nobody signs in and no licence is listed.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {
  }

  enum LicenseKind {TRIAL, FREE, STANDARD}

  enum LicenseeType {INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN}

  enum LicensePack {NONE, STUDENT, ALL_PRODUCTS_PACK, DOTULTIMATE}

  record JbaLicense(String licenseId, String licensedTo, LicenseKind kind, LicenseeType licenseeType, LicensePack licensePack,
                    String productCode, Instant expiresOn) {
  }

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  record JbaOAuthProvider(String id, String authUrl, String clientId, String scope) {
  }

  record JbaServiceConfiguration(String loginUrl, String openIdScope, String additionalParameters, List<JbaOAuthProvider> oauthProviders) {
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = Topic.create("account auth state", AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
