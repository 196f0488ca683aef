#!/usr/bin/env bash
# The start command: the backend stand-in on 127.0.0.1 and the app in its host (Robolectric), started as Android starts
# it (YqApp, then the launcher WelcomeActivity, following each Activity it starts); prints the screen it reaches and, where
# Robolectric can draw it (native graphics, Linux x86_64), writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test.classpath
graphics=LEGACY
if [ "$(uname -m)" = x86_64 ]; then graphics=NATIVE; fi
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=$graphics \
    -cp "target/test-classes:target/classes:$(cat target/test.classpath)" org.junit.runner.JUnitCore com.yq.chain.Launcher
