/*
 * Holds one static integer identifier for an XML resource.
 */
package com.milavia.app.report.sdk;

public final class R$xml {
    private R$xml() {}

    public static int xuanhu_provider_paths = 2132082695;
}
