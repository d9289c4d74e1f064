package uk.co.garrorel.android.networkLayer.keystone.model;

/**
 * One entry of the modular-content reply. The calls that return it are declared in KeystoneAPI
 * but not used, so nothing reads into it yet.
 */
public class ModularContentItem {
}
