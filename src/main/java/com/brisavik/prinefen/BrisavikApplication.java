package com.brisavik.prinefen;

import app.base2.ConfiguredApplication;

/**
 * The application named in the manifest; storage, the app scope and the SDKs are set up by its
 * bases.
 */
public class BrisavikApplication extends ConfiguredApplication {
}
