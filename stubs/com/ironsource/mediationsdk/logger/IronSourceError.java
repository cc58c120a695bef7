// Stand-in for IronSource SDK com.ironsource.mediationsdk.logger.IronSourceError: no ad SDK here, no ads are loaded or shown.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
