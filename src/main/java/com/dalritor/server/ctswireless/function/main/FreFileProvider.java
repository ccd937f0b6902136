/*
 * A FileProvider subclass with no added behaviour, kept by @Keep so code shrinking does not remove
 * it.
 */
package com.dalritor.server.ctswireless.function.main;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public final class FreFileProvider extends FileProvider {

}
