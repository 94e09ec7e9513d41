/*
 * Client-side entry point; it only writes a startup line to the shared logger and registers
 * nothing.
 */
package com.alveno.compat.client;

import com.alveno.compat.ModpackCompat;

import net.fabricmc.api.ClientModInitializer;

public class ModpackCompatClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-side initialization
        ModpackCompat.LOGGER.info("Initializing Duck Mod Add-on - Client Side");
    }
}
