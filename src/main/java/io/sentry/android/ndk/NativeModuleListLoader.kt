/*
 * Declares an empty class that has no fields or methods.
 */
package io.sentry.android.ndk

class NativeModuleListLoader
