#!/usr/bin/env bash
# Builds the program and starts it on this machine: the contract manager's PostgreSQL database (schema and
# seed data loaded anew), the stand-ins from stubs/ (ITP/OLS, repository REST), then the web application in Jetty at http://localhost:8080/.
set -e
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
001_com/database.sh
mvn -q -B -pl stubs exec:java -Dexec.mainClass=stubs.logserver.LogBackupServerStandIn -Dexec.args="8180" &
# the repository stand-in and the ITP server stand-ins in one process: interactive tests it prepares open ITPi sessions
mvn -q -B -pl stubs exec:java -Dexec.mainClass=stubs.repository.RepositoryStandIn -Dexec.args="8086 -- 9002=itpserver -- 9000=itpserver 9001=127.0.0.1" &
trap 'kill $(jobs -p)' EXIT
cd 001_com
mvn -B -f ../pom.xml -pl 001_com -am jetty:run
