// Stand-in for Fabric Loader's main entrypoint type (host program).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
