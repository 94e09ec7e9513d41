// Stand-in for Fabric Loader's client entrypoint type (host program).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
