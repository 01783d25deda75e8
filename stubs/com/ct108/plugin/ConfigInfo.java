// Stand-in for the host plugin framework's plugin configuration.
package com.ct108.plugin;

public class ConfigInfo {
}
