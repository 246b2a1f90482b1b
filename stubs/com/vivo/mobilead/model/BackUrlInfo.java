// Stand-in of the vivo ad SDK (an ad service): only what this module calls.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
