package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A cpu of a target product and its cores; a {@link Core} adds itself when it is created.
 */
public class Cpu {

	private final Mcu mcu;
	private final boolean master;
	private final boolean trustZoneSupported;
	private final List<Core> cores = new ArrayList<>();

	/**
	 * Creates the cpu and adds it to its target.
	 *
	 * @param mcu the target product holding this cpu
	 * @param master true for the cpu that boots the target
	 * @param trustZoneSupported true if the cpu has TrustZone
	 */
	public Cpu(Mcu mcu, boolean master, boolean trustZoneSupported) {
		this.mcu = mcu;
		this.master = master;
		this.trustZoneSupported = trustZoneSupported;
		mcu.getCpus().add(this);
	}

	/**
	 * @return the target product holding this cpu
	 */
	public Mcu getMcu() {
		return mcu;
	}

	/**
	 * @return the cores of this cpu
	 */
	public List<Core> getCores() {
		return cores;
	}

	/**
	 * @return true for the cpu that boots the target
	 */
	public boolean isMaster() {
		return master;
	}

	/**
	 * @return true if the cpu has TrustZone
	 */
	public boolean isTrustZoneSupported() {
		return trustZoneSupported;
	}
}
