#!/bin/sh
# Builds the plug-in and starts it, with the Eclipse runtime and workspace bundles, in an Equinox
# host, then leaves you at the OSGi console ("ss", "pt -v <extension point id>", "exit").
set -e
cd "$(dirname "$0")"
host=target/host
mvn -q -DskipTests package dependency:copy-dependencies -DincludeScope=runtime -Dmdep.stripVersion=true -DoutputDirectory=$host
cp target/com.st.stm32cube.ide.mcu.targetadapter.jar $host/
bundles=
for jar in $host/*.jar; do
	name=$(basename "$jar" .jar)
	[ "$name" = org.eclipse.osgi ] || bundles="$bundles${bundles:+,}$name@start"
done
exec java -Dosgi.bundles="$bundles" -Declipse.ignoreApp=true -jar $host/org.eclipse.osgi.jar \
	-clean -configuration target/configuration -data target/workspace -console -consoleLog "$@"
