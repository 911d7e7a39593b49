/*
 * Enum of the secure or non-secure core modes, with case-insensitive parsing, fixed display
 * strings and NonSecure as the default.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import java.util.Locale;

/**
 * The modes of the CPU Cores for selection.
 */

public enum CpuCoreSecureModeEnum {
	Secure, NonSecure;

	public static CpuCoreSecureModeEnum fromString(String secureModeStr) {
		if (secureModeStr != null) {
			switch (secureModeStr.toLowerCase(Locale.ENGLISH)) {
			case "secure": //$NON-NLS-1$
				return Secure;
			case "nonsecure": //$NON-NLS-1$
				return NonSecure;
			default:
				break;
			}
		}
		// Null, or text matching neither "secure" nor "nonsecure" in any letter case, returns null
		// instead of throwing.
		return null;
	}

	@Override
	public String toString() {
		switch (this) {
		case Secure:
			return "Secure"; //$NON-NLS-1$
		case NonSecure:
			return "NonSecure"; //$NON-NLS-1$
		default:
			return super.toString();
		}
	}

	public static CpuCoreSecureModeEnum getDefault() {
		return NonSecure;
	}
}
