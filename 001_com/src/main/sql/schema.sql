-- Contract manager database (PostgreSQL): the tables, and each procedure the code runs with
-- "EXEC Name ?,..." as a function of the same name, its parameters in the order the code binds
-- them and its result columns named as the code reads them.
-- Loading it drops and recreates everything in the schema "public".

DROP SCHEMA IF EXISTS public CASCADE;
CREATE SCHEMA public;

CREATE TABLE Configuration (
    ConfigKey text PRIMARY KEY,
    ConfigValue text NOT NULL
);

CREATE TABLE Interfaces (
    InterfaceName text,
    InterfaceVersion text,
    InterfaceType text NOT NULL,
    RequiresSessionState boolean NOT NULL DEFAULT false,
    CreatesSessionState boolean NOT NULL DEFAULT false,
    Legacy boolean NOT NULL DEFAULT false,
    ItpServerService text,
    PRIMARY KEY (InterfaceName, InterfaceVersion)
);

CREATE TABLE InterfaceParams (
    InterfaceName text,
    InterfaceVersion text,
    ParamName text,
    ParamType text NOT NULL,
    ParamDirection text NOT NULL,
    ItpServerParamRank integer,
    Optional boolean NOT NULL DEFAULT false,
    PRIMARY KEY (InterfaceName, InterfaceVersion, ParamName, ParamDirection),
    FOREIGN KEY (InterfaceName, InterfaceVersion) REFERENCES Interfaces
);

CREATE TABLE ContractTypes (
    ContractTypeName text,
    ContractTypeVersion text,
    ContractManagerAPIVersion text NOT NULL,
    InteractiveHttpApp text NOT NULL,
    PRIMARY KEY (ContractTypeName, ContractTypeVersion)
);

CREATE TABLE ContractTypeInterfaces (
    ContractTypeName text,
    ContractTypeVersion text,
    InterfaceName text,
    InterfaceVersion text,
    PRIMARY KEY (ContractTypeName, ContractTypeVersion, InterfaceName, InterfaceVersion),
    FOREIGN KEY (ContractTypeName, ContractTypeVersion) REFERENCES ContractTypes,
    FOREIGN KEY (InterfaceName, InterfaceVersion) REFERENCES Interfaces
);

-- An ITP server instance with the back-end applications that serve its contracts. Each
-- application's URL is http://Host:Port/Site/Page.
CREATE TABLE Instances (
    ItpInstanceId text PRIMARY KEY,
    Host text NOT NULL,
    Port text NOT NULL,
    ItpValidationId text NOT NULL,
    SoftwareVersion text NOT NULL,
    DatabaseHost text,
    DatabaseName text,
    Available boolean NOT NULL DEFAULT true,
    Status text NOT NULL DEFAULT 'free',
    ItpOnLineRedirectUrl text,
    ItpServerWSHost text, ItpServerWSPort text, ItpServerWSSite text, ItpServerWSPage text,
    InteractiveHost text, InteractivePort text, InteractiveSite text, InteractivePage text,
    ItpRepositoryHost text, ItpRepositoryPort text, ItpRepositorySite text, ItpRepositoryPage text,
    ItpBaseAdminHost text, ItpBaseAdminPort text, ItpBaseAdminSite text, ItpBaseAdminPage text,
    ItpCcmHost text, ItpCcmPort text, ItpCcmSite text, ItpCcmPage text,
    RepositoryServerHost text,
    RepositoryServerPort text,
    OutputManagementHotfolder text
);

CREATE TABLE InstanceContractTypes (
    ItpInstanceId text REFERENCES Instances,
    ContractTypeName text,
    ContractTypeVersion text,
    PRIMARY KEY (ItpInstanceId, ContractTypeName, ContractTypeVersion),
    FOREIGN KEY (ContractTypeName, ContractTypeVersion) REFERENCES ContractTypes
);

CREATE TABLE Customers (
    PartnerId text,
    CustomerId text,
    ExternalCustomerId text,
    Email text,
    CompanyName text,
    ContactName text,
    PRIMARY KEY (PartnerId, CustomerId)
);

CREATE TABLE Contracts (
    PartnerId text,
    CustomerId text,
    ItpInstanceId text REFERENCES Instances,
    InteractiveHttpApp text NOT NULL DEFAULT 'ITPi',
    CanExport boolean NOT NULL DEFAULT false,
    CanImport boolean NOT NULL DEFAULT false,
    Status text NOT NULL DEFAULT 'active',
    CCMToolboxManifestPath text,
    PRIMARY KEY (PartnerId, CustomerId),
    FOREIGN KEY (PartnerId, CustomerId) REFERENCES Customers
);

CREATE TABLE ContractContractTypes (
    PartnerId text,
    CustomerId text,
    ContractTypeName text,
    ContractTypeVersion text,
    PRIMARY KEY (PartnerId, CustomerId, ContractTypeName, ContractTypeVersion),
    FOREIGN KEY (PartnerId, CustomerId) REFERENCES Contracts,
    FOREIGN KEY (ContractTypeName, ContractTypeVersion) REFERENCES ContractTypes
);

CREATE TABLE Sessions (
    SessionId text PRIMARY KEY,
    SoftwareVersion text NOT NULL,
    ItpValidationId text NOT NULL,
    ItpServerWSUrl text,
    InteractiveBaseUrl text,
    InteractiveFirstUrl text,
    ItpRepositoryBaseUrl text,
    ItpRepositoryFirstUrl text,
    DispatchBaseUrl text NOT NULL,
    DispatchFirstUrl text NOT NULL,
    DispatchId text,
    ContinuousOrder text,
    CanExport boolean NOT NULL,
    CanImport boolean NOT NULL,
    ItpServerPort text,
    PartnerId text,
    CustomerId text,
    ExternalCustomerId text,
    ContractTypeName text,
    ContractTypeVersion text,
    DynamicFields text NOT NULL DEFAULT '{}',
    ItpOnLineRedirectUrl text,
    ItpServerHost text,
    RepositoryServerHost text,
    RepositoryServerPort text,
    OutputManagementHotfolder text,
    LastUsed timestamp NOT NULL DEFAULT now()
);

-- key = lower-case hex SHA-256 of salt followed by the application's key.
CREATE TABLE ApiApplications (
    application text PRIMARY KEY,
    salt text NOT NULL,
    key text NOT NULL
);

-- A NULL column makes the privilege cover everything below it.
CREATE TABLE ApiPrivileges (
    application text REFERENCES ApiApplications,
    PartnerId text NOT NULL,
    CustomerId text,
    ContractTypeName text,
    ContractTypeVersion text,
    InterfaceName text,
    InterfaceVersion text
);

CREATE FUNCTION GetConfiguration()
RETURNS TABLE (ConfigKey text, ConfigValue text) LANGUAGE sql AS $$
    SELECT ConfigKey, ConfigValue FROM Configuration
$$;

-- One row per interface and parameter; a parameter-less interface gives one row with NULL ParamName.
CREATE FUNCTION GetAllInterfaces()
RETURNS TABLE (InterfaceName text, InterfaceVersion text, InterfaceType text, RequiresSessionState boolean,
               CreatesSessionState boolean, Legacy boolean, ItpServerService text, ParamName text, ParamType text,
               ParamDirection text, ItpServerParamRank integer, Optional boolean) LANGUAGE sql AS $$
    SELECT i.InterfaceName, i.InterfaceVersion, i.InterfaceType, i.RequiresSessionState, i.CreatesSessionState,
           i.Legacy, i.ItpServerService, p.ParamName, p.ParamType, p.ParamDirection, p.ItpServerParamRank, p.Optional
    FROM Interfaces i LEFT JOIN InterfaceParams p USING (InterfaceName, InterfaceVersion)
    ORDER BY i.InterfaceName, i.InterfaceVersion, p.ItpServerParamRank, p.ParamName
$$;

CREATE FUNCTION GetAllContractTypes()
RETURNS TABLE (ContractTypeName text, ContractTypeVersion text, InterfaceName text, InterfaceVersion text,
               ContractManagerAPIVersion text, InteractiveHttpApp text) LANGUAGE sql AS $$
    SELECT t.ContractTypeName, t.ContractTypeVersion, i.InterfaceName, i.InterfaceVersion,
           t.ContractManagerAPIVersion, t.InteractiveHttpApp
    FROM ContractTypes t JOIN ContractTypeInterfaces i USING (ContractTypeName, ContractTypeVersion)
    ORDER BY t.ContractTypeName, t.ContractTypeVersion
$$;

CREATE FUNCTION GetAllContractsV2()
RETURNS TABLE (PartnerId text, CustomerId text, ExternalCustomerId text, CanExport boolean, CanImport boolean,
               ContractTypeName text, ContractTypeVersion text) LANGUAGE sql AS $$
    SELECT c.PartnerId, c.CustomerId, u.ExternalCustomerId, c.CanExport, c.CanImport,
           t.ContractTypeName, t.ContractTypeVersion
    FROM Contracts c JOIN Customers u USING (PartnerId, CustomerId)
         JOIN ContractContractTypes t USING (PartnerId, CustomerId)
    WHERE c.Status = 'active'
    ORDER BY lower(c.PartnerId), lower(c.CustomerId)
$$;

CREATE FUNCTION ListAvailableInstancesV2()
RETURNS TABLE (ItpInstanceId text, Host text, ItpValidationId text, SoftwareVersion text, DatabaseHost text,
               DatabaseName text, ContractTypeName text, ContractTypeVersion text) LANGUAGE sql AS $$
    SELECT i.ItpInstanceId, i.Host, i.ItpValidationId, i.SoftwareVersion, i.DatabaseHost, i.DatabaseName,
           t.ContractTypeName, t.ContractTypeVersion
    FROM Instances i JOIN InstanceContractTypes t USING (ItpInstanceId)
    WHERE i.Available
    ORDER BY lower(i.ItpInstanceId)
$$;

-- The key is the partner and the customer joined by '_'.
CREATE FUNCTION GetDispatchInfo(p_key text)
RETURNS TABLE (ExternalCustomerId text, SoftwareVersion text, ItpValidationId text, ItpOnLineRedirectUrl text,
               InteractiveHttpApp text, ItpServerHost text, ItpServerPort text,
               ItpServerWSHost text, ItpServerWSPort text, ItpServerWSSite text, ItpServerWSPage text,
               InteractiveHost text, InteractivePort text, InteractiveSite text, InteractivePage text,
               ItpRepositoryHost text, ItpRepositoryPort text, ItpRepositorySite text, ItpRepositoryPage text,
               ItpBaseAdminHost text, ItpBaseAdminPort text, ItpBaseAdminSite text, ItpBaseAdminPage text,
               ItpCcmHost text, ItpCcmPort text, ItpCcmSite text, ItpCcmPage text,
               RepositoryServerHost text, RepositoryServerPort text, OutputManagementHotfolder text,
               CCMToolboxManifestPath text) LANGUAGE sql AS $$
    SELECT u.ExternalCustomerId, i.SoftwareVersion, i.ItpValidationId, i.ItpOnLineRedirectUrl,
           c.InteractiveHttpApp, i.Host, i.Port,
           i.ItpServerWSHost, i.ItpServerWSPort, i.ItpServerWSSite, i.ItpServerWSPage,
           i.InteractiveHost, i.InteractivePort, i.InteractiveSite, i.InteractivePage,
           i.ItpRepositoryHost, i.ItpRepositoryPort, i.ItpRepositorySite, i.ItpRepositoryPage,
           i.ItpBaseAdminHost, i.ItpBaseAdminPort, i.ItpBaseAdminSite, i.ItpBaseAdminPage,
           i.ItpCcmHost, i.ItpCcmPort, i.ItpCcmSite, i.ItpCcmPage,
           i.RepositoryServerHost, i.RepositoryServerPort, i.OutputManagementHotfolder,
           c.CCMToolboxManifestPath
    FROM Contracts c JOIN Customers u USING (PartnerId, CustomerId)
         JOIN Instances i ON i.ItpInstanceId = c.ItpInstanceId
    WHERE c.PartnerId || '_' || c.CustomerId = p_key
$$;

-- p_forweb 'Y' marks the session as used now.
CREATE FUNCTION GetSession(p_sessionid text, p_forweb text)
RETURNS TABLE (SoftwareVersion text, ItpValidationId text, ItpServerWSUrl text, InteractiveBaseUrl text,
               InteractiveFirstUrl text, ItpRepositoryBaseUrl text, ItpRepositoryFirstUrl text, DispatchBaseUrl text,
               DispatchFirstUrl text, DispatchId text, CanExport boolean, CanImport boolean, ItpServerHost text,
               ItpServerPort text, PartnerId text, CustomerId text, ExternalCustomerId text, ContractTypeName text,
               ContractTypeVersion text, DynamicFields text, ItpOnLineRedirectUrl text, RepositoryServerHost text,
               RepositoryServerPort text, OutputManagementHotfolder text, CCMToolboxManifestPath text)
LANGUAGE plpgsql AS $$
BEGIN
    IF p_forweb = 'Y' THEN
        UPDATE Sessions SET LastUsed = now() WHERE SessionId = p_sessionid;
    END IF;
    RETURN QUERY
    SELECT s.SoftwareVersion, s.ItpValidationId, s.ItpServerWSUrl, s.InteractiveBaseUrl, s.InteractiveFirstUrl,
           s.ItpRepositoryBaseUrl, s.ItpRepositoryFirstUrl, s.DispatchBaseUrl, s.DispatchFirstUrl, s.DispatchId,
           s.CanExport, s.CanImport, s.ItpServerHost, s.ItpServerPort, s.PartnerId, s.CustomerId,
           s.ExternalCustomerId, s.ContractTypeName, s.ContractTypeVersion, s.DynamicFields,
           s.ItpOnLineRedirectUrl, s.RepositoryServerHost, s.RepositoryServerPort, s.OutputManagementHotfolder,
           c.CCMToolboxManifestPath
    FROM Sessions s LEFT JOIN Contracts c ON c.PartnerId = s.PartnerId AND c.CustomerId = s.CustomerId
    WHERE s.SessionId = p_sessionid;
END
$$;

-- Stores a new session; for a stored one it updates the dispatch id and the dynamic fields.
CREATE FUNCTION StoreSessionV2(p_sessionid text, p_softwareversion text, p_itpvalidationid text,
    p_itpserverwsurl text, p_interactivebaseurl text, p_interactivefirsturl text, p_itprepositorybaseurl text,
    p_itprepositoryfirsturl text, p_dispatchbaseurl text, p_dispatchfirsturl text, p_dispatchid text,
    p_continuousorder text, p_canexport text, p_canimport text, p_itpserverport text, p_partnerid text,
    p_customerid text, p_externalcustomerid text, p_contracttypename text, p_contracttypeversion text,
    p_dynamicfields text, p_itponlineredirecturl text, p_itpserverhost text, p_repositoryserverhost text,
    p_repositoryserverport text, p_outputmanagementhotfolder text)
RETURNS void LANGUAGE sql AS $$
    INSERT INTO Sessions VALUES (p_sessionid, p_softwareversion, p_itpvalidationid, p_itpserverwsurl,
        p_interactivebaseurl, p_interactivefirsturl, p_itprepositorybaseurl, p_itprepositoryfirsturl,
        p_dispatchbaseurl, p_dispatchfirsturl, p_dispatchid, p_continuousorder, p_canexport = '1',
        p_canimport = '1', p_itpserverport, p_partnerid, p_customerid, p_externalcustomerid,
        p_contracttypename, p_contracttypeversion, coalesce(p_dynamicfields, '{}'), p_itponlineredirecturl,
        p_itpserverhost, p_repositoryserverhost, p_repositoryserverport, p_outputmanagementhotfolder, now())
    ON CONFLICT (SessionId) DO UPDATE SET DispatchId = excluded.DispatchId, DynamicFields = excluded.DynamicFields,
        LastUsed = now()
$$;

CREATE FUNCTION GetInstanceInfoV2(p_partnerid text, p_customerid text)
RETURNS TABLE (ItpInstanceId text, Host text, ItpValidationId text, SoftwareVersion text, DatabaseHost text,
               DatabaseName text) LANGUAGE sql AS $$
    SELECT i.ItpInstanceId, i.Host, i.ItpValidationId, i.SoftwareVersion, i.DatabaseHost, i.DatabaseName
    FROM Contracts c JOIN Instances i ON i.ItpInstanceId = c.ItpInstanceId
    WHERE c.PartnerId = p_partnerid AND c.CustomerId = p_customerid
$$;

CREATE FUNCTION GetInstanceInfoFromId(p_instanceid text)
RETURNS TABLE (Host text, Port text, ItpValidationId text, SoftwareVersion text, DatabaseHost text,
               DatabaseName text) LANGUAGE sql AS $$
    SELECT Host, Port, ItpValidationId, SoftwareVersion, DatabaseHost, DatabaseName
    FROM Instances WHERE ItpInstanceId = p_instanceid
$$;

-- Every instance beside every contract, matched on the contract's instance, ordered by contract.
CREATE FUNCTION GetContractInstanceInfo()
RETURNS TABLE (ItpInstanceId text, InstanceContractTypeName text, InstanceContractTypeVersion text,
               SoftwareVersion text, DatabaseHost text, DatabaseName text, Available text, PartnerId text,
               CustomerId text, ExternalCustomerId text, ContractContractTypeName text,
               ContractContractTypeVersion text, Status text, Email text, CompanyName text, ContactName text)
LANGUAGE sql AS $$
    SELECT i.ItpInstanceId, i.ContractTypeName, i.ContractTypeVersion, i.SoftwareVersion, i.DatabaseHost,
           i.DatabaseName, CASE WHEN i.ItpInstanceId IS NULL THEN '0' ELSE '1' END,
           c.PartnerId, c.CustomerId, c.ExternalCustomerId, c.ContractTypeName, c.ContractTypeVersion,
           coalesce(c.Status, i.Status), c.Email, c.CompanyName, c.ContactName
    FROM (SELECT * FROM Instances JOIN InstanceContractTypes USING (ItpInstanceId)) i
         FULL JOIN (SELECT * FROM Contracts JOIN Customers USING (PartnerId, CustomerId)
                    JOIN ContractContractTypes USING (PartnerId, CustomerId)) c
         ON c.ItpInstanceId = i.ItpInstanceId
    ORDER BY c.PartnerId, c.CustomerId, i.ItpInstanceId
$$;

-- Stores the customer's details and returns those it had before (the new ones for a new customer).
-- A customer registered without an external id (API V1) goes by its customer id.
CREATE FUNCTION RegisterExternalCustomer(p_partnerid text, p_customerid text, p_externalcustomerid text,
    p_email text, p_companyname text, p_contactname text)
RETURNS TABLE (ExternalCustomerId text, Email text, CompanyName text, ContactName text) LANGUAGE plpgsql AS $$
DECLARE
    previous Customers%ROWTYPE;
BEGIN
    p_externalcustomerid := coalesce(p_externalcustomerid, p_customerid);
    SELECT * INTO previous FROM Customers c WHERE c.PartnerId = p_partnerid AND c.CustomerId = p_customerid;
    INSERT INTO Customers VALUES (p_partnerid, p_customerid, p_externalcustomerid, p_email, p_companyname, p_contactname)
    ON CONFLICT (PartnerId, CustomerId) DO UPDATE SET ExternalCustomerId = excluded.ExternalCustomerId,
        Email = excluded.Email, CompanyName = excluded.CompanyName, ContactName = excluded.ContactName;
    IF previous.CustomerId IS NULL THEN
        RETURN QUERY SELECT p_externalcustomerid, p_email, p_companyname, p_contactname;
    ELSE
        RETURN QUERY SELECT previous.ExternalCustomerId, previous.Email, previous.CompanyName, previous.ContactName;
    END IF;
END
$$;

-- p_contracttypes lists the contract types as "name,version,name,version...".
CREATE FUNCTION RegisterContractAndLinkToInstanceV2(p_partnerid text, p_customerid text,
    p_externalcustomerid text, p_instanceid text, p_contracttypes text, p_interactivehttpapp text)
RETURNS void LANGUAGE plpgsql AS $$
DECLARE
    types text[] := string_to_array(p_contracttypes, ',');
BEGIN
    INSERT INTO Contracts (PartnerId, CustomerId, ItpInstanceId, InteractiveHttpApp)
    VALUES (p_partnerid, p_customerid, p_instanceid, p_interactivehttpapp);
    FOR n IN 1 .. coalesce(array_length(types, 1), 0) / 2 LOOP
        INSERT INTO ContractContractTypes VALUES (p_partnerid, p_customerid, types[2 * n - 1], types[2 * n]);
    END LOOP;
    UPDATE Instances SET Available = false, Status = 'active' WHERE ItpInstanceId = p_instanceid;
END
$$;

-- Reserves the instance for the contract, which moves to it on ActivateInstanceForContractV2.
CREATE FUNCTION AssociateInstanceWithContractV2(p_instanceid text, p_partnerid text, p_customerid text)
RETURNS void LANGUAGE sql AS $$
    UPDATE Instances SET Available = false, Status = 'associated with ' || p_partnerid || '_' || p_customerid
    WHERE ItpInstanceId = p_instanceid
$$;

CREATE FUNCTION ActivateInstanceForContractV2(p_instanceid text, p_partnerid text, p_customerid text,
    p_interactivehttpapp text)
RETURNS void LANGUAGE sql AS $$
    UPDATE Instances SET Status = 'retired'
    WHERE ItpInstanceId = (SELECT ItpInstanceId FROM Contracts WHERE PartnerId = p_partnerid AND CustomerId = p_customerid);
    UPDATE Instances SET Status = 'active' WHERE ItpInstanceId = p_instanceid;
    UPDATE Contracts SET ItpInstanceId = p_instanceid, InteractiveHttpApp = p_interactivehttpapp
    WHERE PartnerId = p_partnerid AND CustomerId = p_customerid
$$;
