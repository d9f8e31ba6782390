#!/usr/bin/env bash
# Makes the contract manager's databases ready on this machine: starts PostgreSQL 15 when it is not
# running, creates the role "customers" and each database named (default: customers), and loads the
# schema and the seed data of src/main/sql into each.
set -euo pipefail
cd "$(dirname "$0")/src/main/sql"
as_postgres() { (cd / && runuser -u postgres -- psql -v ON_ERROR_STOP=1 -qAt "$@"); }
pg_lsclusters -h 15 main | grep -q online || pg_ctlcluster 15 main start
[ "$(as_postgres -c "SELECT 1 FROM pg_roles WHERE rolname = 'customers'")" = 1 ] \
  || as_postgres -c "CREATE ROLE customers LOGIN PASSWORD 'customers'"
for db in "${@:-customers}"; do
  [ "$(as_postgres -c "SELECT 1 FROM pg_database WHERE datname = '$db'")" = 1 ] \
    || as_postgres -c "CREATE DATABASE $db OWNER customers"
  PGPASSWORD=customers PGOPTIONS='--client-min-messages=warning' \
    psql -h 127.0.0.1 -U customers -d "$db" -v ON_ERROR_STOP=1 -q -f schema.sql -f seed.sql
done
