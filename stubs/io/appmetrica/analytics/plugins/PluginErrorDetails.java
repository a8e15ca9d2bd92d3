// Stand-in for AppMetrica's PluginErrorDetails (public in the full SDK, whose obfuscated impl package
// would collide with the impl stand-ins here): the details of an error a plugin reports.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
