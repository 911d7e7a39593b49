/*
 * Checks TargetAdapter's static TrustZone and multi-cpu usage checks against mocked projects whose
 * description lists the given nature ids. Without TrustZone support the answer is false and the
 * project is not read. Otherwise an opt-out nature turns usage off, and a null or unreadable
 * project counts as using TrustZone. A target with a single cpu does not count as multi-cpu.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

/**
 * Jobs 8 and 9: TrustZone and multi-cpu use of a project, opted out by a project nature.
 */
class TargetAdapterTest {

	private static final String TRUSTZONE_DISABLED = "com.st.stm32cube.ide.mcu.MCUEndUserDisabledTrustZoneProjectNature"; //$NON-NLS-1$
	private static final String MULTICPU_DISABLED = "com.st.stm32cube.ide.mcu.MCUEndUserDisabledMultiCpuProjectNature"; //$NON-NLS-1$

	private final Mcu dualCore = new Mcu("STM32H745"); //$NON-NLS-1$
	private final Cpu trustZoneCpu = new Cpu(dualCore, true, true);
	private final Cpu plainCpu = new Cpu(dualCore, false, false);

	/**
	 * With no ids given, the mocked description returns an empty nature array.
	 */
	private static IProject project(String... natureIds) throws CoreException {
		IProject project = mock(IProject.class);
		IProjectDescription description = mock(IProjectDescription.class);
		when(description.getNatureIds()).thenReturn(natureIds);
		when(project.getDescription()).thenReturn(description);
		return project;
	}

	@Test
	void trustZoneIsUsedUnlessTheProjectOptsOut() throws CoreException {
		// The dual-cpu target supports TrustZone through its master cpu, so an unrelated nature
		// leaves usage on.
		assertTrue(TargetAdapter.isTrustZoneUsage(project("org.eclipse.cdt.core.cnature"), dualCore)); //$NON-NLS-1$
		// The lowercased opt-out id still turns usage off, so nature matching is expected to
		// ignore case.
		assertFalse(TargetAdapter.isTrustZoneUsage(project(TRUSTZONE_DISABLED.toLowerCase()), dualCore));
		assertTrue(TargetAdapter.isTrustZoneUsage(project(), trustZoneCpu));
		assertFalse(TargetAdapter.isTrustZoneUsage(project(TRUSTZONE_DISABLED), trustZoneCpu));
		// A null project counts as using TrustZone.
		assertTrue(TargetAdapter.isTrustZoneUsed(null));
	}

	@Test
	void trustZoneIsNotUsedWithoutSupport() throws CoreException {
		IProject project = project();
		assertFalse(TargetAdapter.isTrustZoneUsage(project, plainCpu));
		// The cpu is built only for its Mcu, which ends up with one non-TrustZone cpu.
		assertFalse(TargetAdapter.isTrustZoneUsage(project, new Cpu(new Mcu("STM32F407"), true, false).getMcu())); //$NON-NLS-1$
		// Without support the description is never read, so the opt-out check is skipped entirely.
		verify(project, never()).getDescription();
	}

	@Test
	void unreadableProjectCountsAsUsingTrustZone() throws CoreException {
		IProject closed = mock(IProject.class);
		// getDescription throws CoreException, as for a closed project; the exception is expected
		// to be swallowed and the project treated as using TrustZone.
		when(closed.getDescription()).thenThrow(new CoreException(Status.error("closed"))); //$NON-NLS-1$
		assertTrue(TargetAdapter.isTrustZoneUsed(closed));
	}

	@Test
	void multiCpuIsUsedUnlessTheProjectOptsOutOrTheTargetHasOneCpu() throws CoreException {
		// The TrustZone opt-out leaves multi-cpu use on; only the multi-cpu nature turns it off.
		assertTrue(TargetAdapter.isMultiCpuUsage(project(TRUSTZONE_DISABLED), dualCore));
		assertFalse(TargetAdapter.isMultiCpuUsage(project(MULTICPU_DISABLED), dualCore));
		assertFalse(TargetAdapter.isMultiCpuUsage(project(), new Cpu(new Mcu("STM32F407"), true, false).getMcu())); //$NON-NLS-1$
	}
}
