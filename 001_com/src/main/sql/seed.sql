-- Data for running the contract manager on this machine: its instances point at the stand-ins of
-- stubs/ (ITP/OLS on 127.0.0.1:9000, the V1 instance's SOAP service ITPServerWrapped on
-- 127.0.0.1:9002, both with validation id "itpserver") and at the web applications of this web
-- application (port 8080). The administration interfaces (Aia.Admin.*) define their
-- own parameters and services.

INSERT INTO Configuration VALUES ('DBMajorVersion', 'V6');

INSERT INTO Interfaces VALUES
    ('Aia.Document.Create', 'V1', 'itpserver', false, false, false, 'RunModel'),
    ('Aia.Document.Continue', 'V1', 'itpserver', true, false, false, 'RunModel'),
    ('Aia.Interactive.Start', 'V1', 'itpi', false, true, false, 'RunModel'),
    ('Aia.Authoring.ContentManagement.StartSession', 'V1', 'itprepository', false, true, false, NULL),
    ('Aia.Administration.Repository.AddUser', 'V1', 'itpserver', false, false, false, 'RunModel'),
    ('Aia.Administration.Informative.GetLogs', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Administration.BaseAdmin.Start', 'V1', 'itpbaseadmin', false, true, false, NULL),
    ('Aia.Administration.Informative.GetDatabaseBackup', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Administrative.ContentManagement.ExportData', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Administrative.ContentManagement.ImportData', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.GetInstanceInfo', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.StopDesignTime', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.StopRunTime', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.RestartDesignTime', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.RestartRunTime', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.RunTests', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.InstanceManager.Upgrade', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.DatabaseManager.Backup', 'V1', 'itpserver', false, false, false, NULL),
    ('Aia.Admin.DatabaseManager.Restore', 'V1', 'itpserver', false, false, false, NULL);

INSERT INTO InterfaceParams VALUES
    ('Aia.Document.Create', 'V1', 'model', 'itpproject', 'in', 1, false),
    ('Aia.Document.Create', 'V1', 'language', 'name', 'in', 2, true),
    ('Aia.Document.Create', 'V1', 'databackbonexml', 'document', 'in', NULL, false),
    ('Aia.Document.Create', 'V1', 'result', 'document', 'out', NULL, false),
    ('Aia.Document.Create', 'V1', 'size', 'message', 'out', NULL, true),
    ('Aia.Document.Continue', 'V1', 'model', 'itpproject', 'in', 1, false),
    ('Aia.Document.Continue', 'V1', 'result', 'document', 'out', NULL, false),
    ('Aia.Interactive.Start', 'V1', 'model', 'itpproject', 'in', 1, false),
    ('Aia.Interactive.Start', 'V1', 'databackbonexml', 'document', 'in', NULL, true),
    ('Aia.Authoring.ContentManagement.StartSession', 'V1', 'user', 'name', 'in', NULL, false),
    ('Aia.Administration.Repository.AddUser', 'V1', 'portaluser', 'name', 'in', 1, false),
    ('Aia.Administration.Repository.AddUser', 'V1', 'repositoryuser', 'name', 'in', 2, false),
    ('Aia.Administration.Repository.AddUser', 'V1', 'role', 'name', 'in', 3, false),
    ('Aia.Administration.Informative.GetLogs', 'V1', 'fromdate', 'message', 'in', NULL, false),
    ('Aia.Administration.Informative.GetLogs', 'V1', 'todate', 'message', 'in', NULL, false),
    ('Aia.Administration.Informative.GetLogs', 'V1', 'url', 'url', 'out', NULL, false),
    ('Aia.Administration.Informative.GetDatabaseBackup', 'V1', 'url', 'url', 'out', NULL, false);

INSERT INTO ContractTypes VALUES
    ('DocGen', 'V1', 'V1', 'ITPi'),
    ('DocGen', 'V2', 'V2', 'ITPi'),
    ('Authoring', 'V1', 'V2', 'ITPi'),
    ('Admin', 'V1', 'V2', 'ITPi');

INSERT INTO ContractTypeInterfaces VALUES
    ('DocGen', 'V1', 'Aia.Document.Create', 'V1'),
    ('DocGen', 'V1', 'Aia.Interactive.Start', 'V1'),
    ('DocGen', 'V2', 'Aia.Document.Create', 'V1'),
    ('DocGen', 'V2', 'Aia.Document.Continue', 'V1'),
    ('DocGen', 'V2', 'Aia.Interactive.Start', 'V1'),
    ('DocGen', 'V2', 'Aia.Administration.Informative.GetLogs', 'V1'),
    ('Authoring', 'V1', 'Aia.Authoring.ContentManagement.StartSession', 'V1'),
    ('Authoring', 'V1', 'Aia.Administration.Repository.AddUser', 'V1'),
    ('Authoring', 'V1', 'Aia.Administration.BaseAdmin.Start', 'V1'),
    ('Admin', 'V1', 'Aia.Administration.Informative.GetDatabaseBackup', 'V1'),
    ('Admin', 'V1', 'Aia.Administrative.ContentManagement.ExportData', 'V1'),
    ('Admin', 'V1', 'Aia.Administrative.ContentManagement.ImportData', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.GetInstanceInfo', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.StopDesignTime', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.StopRunTime', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.RestartDesignTime', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.RestartRunTime', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.RunTests', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.InstanceManager.Upgrade', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.DatabaseManager.Backup', 'V1'),
    ('Admin', 'V1', 'Aia.Admin.DatabaseManager.Restore', 'V1');

INSERT INTO Instances (ItpInstanceId, Host, Port, ItpValidationId, SoftwareVersion, DatabaseHost, DatabaseName,
                       Available, Status, InteractiveHost, InteractivePort, InteractiveSite, InteractivePage,
                       ItpRepositoryHost, ItpRepositoryPort, ItpRepositorySite, ItpRepositoryPage,
                       ItpBaseAdminHost, ItpBaseAdminPort, ItpBaseAdminSite, ItpBaseAdminPage,
                       ItpServerWSHost, ItpServerWSPort, ItpServerWSSite, ItpServerWSPage) VALUES
    ('INST02', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository02', false, 'active',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf',
     '127.0.0.1', '8080', 'BaseAdmin', 'Start', NULL, NULL, NULL, NULL),
    ('INST03', '127.0.0.1', '9002', 'itpserver', 'V1', '127.0.0.1', 'repository03', false, 'active',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf',
     '127.0.0.1', '8080', 'BaseAdmin', 'Start', '127.0.0.1', '9002', 'itpserver', 'ITPServerWrapped.asmx');

INSERT INTO Instances (ItpInstanceId, Host, Port, ItpValidationId, SoftwareVersion, DatabaseHost, DatabaseName,
                       Available, Status, InteractiveHost, InteractivePort, InteractiveSite, InteractivePage,
                       ItpRepositoryHost, ItpRepositoryPort, ItpRepositorySite, ItpRepositoryPage) VALUES
    ('INST01', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository01', false, 'active',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST04', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository04', false, 'active',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST14', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository14', true, 'free',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST15', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository15', true, 'free',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST11', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository11', true, 'free',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST12', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository12', true, 'free',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf'),
    ('INST13', '127.0.0.1', '9000', 'itpserver', 'V2', '127.0.0.1', 'repository13', true, 'free',
     '127.0.0.1', '8080', 'ITPi', 'index.html', '127.0.0.1', '8080', '', 'login.jsf');

INSERT INTO InstanceContractTypes VALUES
    ('INST01', 'DocGen', 'V1'),
    ('INST02', 'DocGen', 'V1'), ('INST02', 'DocGen', 'V2'), ('INST02', 'Authoring', 'V1'),
    ('INST11', 'DocGen', 'V1'),
    ('INST12', 'DocGen', 'V1'), ('INST12', 'DocGen', 'V2'), ('INST12', 'Authoring', 'V1'),
    ('INST13', 'DocGen', 'V1'), ('INST13', 'DocGen', 'V2'), ('INST13', 'Authoring', 'V1'),
    ('INST03', 'DocGen', 'V1'), ('INST03', 'DocGen', 'V2'), ('INST03', 'Authoring', 'V1'), ('INST03', 'Admin', 'V1'),
    ('INST04', 'Admin', 'V1'), ('INST14', 'Admin', 'V1'), ('INST15', 'Admin', 'V1');

INSERT INTO Customers VALUES
    ('P01', 'P01C001', 'EXT1', 'anna@example.com', 'Anna Prints', 'Anna Berg'),
    ('P01', 'P01C002', 'EXT2', 'bob@example.com', 'Bob Letters', 'Bob Kade'),
    ('P01', 'P01C003', 'EXT3', 'carl@example.com', 'Carl Forms', 'Carl Nys'),
    ('P01', 'P01C004', 'EXT4', 'dana@example.com', 'Dana Docs', 'Dana Olm');

INSERT INTO Contracts (PartnerId, CustomerId, ItpInstanceId, InteractiveHttpApp, CanExport, CanImport) VALUES
    ('P01', 'P01C001', 'INST01', 'ITPi', false, false),
    ('P01', 'P01C002', 'INST02', 'ITPi', true, true),
    ('P01', 'P01C003', 'INST03', 'ITPi', false, false),
    ('P01', 'P01C004', 'INST04', 'ITPi', false, false);

INSERT INTO ContractContractTypes VALUES
    ('P01', 'P01C001', 'DocGen', 'V1'),
    ('P01', 'P01C002', 'DocGen', 'V1'),
    ('P01', 'P01C002', 'DocGen', 'V2'),
    ('P01', 'P01C002', 'Authoring', 'V1'),
    ('P01', 'P01C003', 'DocGen', 'V1'),
    ('P01', 'P01C003', 'DocGen', 'V2'),
    ('P01', 'P01C003', 'Authoring', 'V1'),
    ('P01', 'P01C003', 'Admin', 'V1'),
    ('P01', 'P01C004', 'Admin', 'V1');

-- Application keys: partnerapp "partnerkey", customerapp "customerkey".
INSERT INTO ApiApplications VALUES
    ('partnerapp', 'a1', encode(sha256(convert_to('a1' || 'partnerkey', 'UTF8')), 'hex')),
    ('customerapp', 'b2', encode(sha256(convert_to('b2' || 'customerkey', 'UTF8')), 'hex'));

INSERT INTO ApiPrivileges VALUES
    ('partnerapp', 'P01', NULL, NULL, NULL, NULL, NULL),
    ('customerapp', 'P01', 'P01C002', NULL, NULL, NULL, NULL);
