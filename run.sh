#!/usr/bin/env bash
# Builds the program and starts it with its stand-ins from stubs/ on this machine.
set -e
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
exec mvn -q -B -pl stubs exec:java -Dexec.mainClass=stubs.itpserver.ItpServerStandIn -Dexec.args="9000=itpserver"
