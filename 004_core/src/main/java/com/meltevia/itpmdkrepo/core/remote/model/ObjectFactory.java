/*
 * Maps XML element names in one shared namespace to the model classes of this package, so that
 * JAXB can read and write them. Static QName constants hold the element names. The no-argument
 * create methods return fresh, empty model instances. The one-argument create methods, annotated
 * with @XmlElementDecl, wrap a filled-in instance in a JAXBElement that carries the matching
 * QName, the class literal and a null scope. A caller builds and fills a model object, wraps it
 * here and hands the JAXBElement to a Marshaller, while a JAXBContext built from this package
 * reads @XmlRegistry and the element declarations to learn which class each incoming element name
 * binds to. The only shared state is the immutable QName constants, fixed when the class loads, so
 * the methods can be called in any order.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.meltevia.itpmdkrepo.core.remote.model package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _TextblockFolderConfig2_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockFolderConfig2");
    /**
     * FieldsetRevision and FieldsetRevisions differ only in the last letter, and XML names are
     * compared exactly. Swapping the two constants between their wrapper methods would write a
     * revision list under the single-revision name, which a reader would then try to bind to
     * FieldsetRevision.
     */
    private final static QName _FieldsetRevision_QNAME = new QName("http://www.aia-itp.com/repository", "FieldsetRevision");
    /**
     * The folder name has a capital F here, while the collection name Documentationfolders has a
     * lowercase f. Case is significant in XML names, so normalising either spelling would stop
     * documents using the other spelling from being recognised.
     */
    private final static QName _DocumentationFolder_QNAME = new QName("http://www.aia-itp.com/repository", "DocumentationFolder");
    /**
     * Fieldsets names the collection element and Fieldset the single item. Both sit in the same
     * namespace and are told apart only by the final s, so each needs its own constant and its own
     * wrapper.
     */
    private final static QName _Fieldsets_QNAME = new QName("http://www.aia-itp.com/repository", "Fieldsets");
    /**
     * The wrapper pairs this local name with this package's Number class, not java.lang.Number.
     * java.lang.Number is abstract, and the no-argument factory's new Number() compiles only
     * against a concrete class in the same package.
     */
    private final static QName _Number_QNAME = new QName("http://www.aia-itp.com/repository", "Number");
    /**
     * IncludedocumentContent belongs to a family built on the Includedocument stem, with Revision,
     * Revisions and Content suffixes. Includes, Includefolder and Includefolders are separate
     * names again, so matching element names by prefix would lump several elements together.
     */
    private final static QName _IncludedocumentContent_QNAME = new QName("http://www.aia-itp.com/repository", "IncludedocumentContent");
    /**
     * Staticdocuments is the collection name. The singular Staticdocument and the
     * StaticdocumentRevision, StaticdocumentRevisions and StaticdocumentContent names each have
     * their own constant and bind to their own class.
     */
    private final static QName _Staticdocuments_QNAME = new QName("http://www.aia-itp.com/repository", "Staticdocuments");
    /**
     * ObjectWithExtContent, ObjectWithExt and ObjectContent are three distinct element names. The
     * wrapper for each takes its own class as the value type and writes its own name.
     */
    private final static QName _ObjectWithExtContent_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectWithExtContent");
    /**
     * impactedObjects begins with a lowercase letter, unlike most names here; testdatas further
     * down does the same. An incoming element spelled ImpactedObjects would not match this QName
     * and so would not bind to the ImpactedObjects class.
     */
    private final static QName _ImpactedObjects_QNAME = new QName("http://www.aia-itp.com/repository", "impactedObjects");
    /**
     * StyleDocumentTab sits beside GeneralTab, ProjectTab and TestModelTab as a separate element
     * name. Each of the four has its own wrapper, so each tab object can be written as a document
     * of its own.
     */
    private final static QName _StyleDocumentTab_QNAME = new QName("http://www.aia-itp.com/repository", "StyleDocumentTab");
    private final static QName _FormRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "FormRevisions");
    /**
     * Projects is the list element. Project, ProjectGroup, ProjectGroups, ProjectInfo,
     * ProjectInfo2 and SyncProject are distinct names, each declared with its own constant in this
     * list.
     */
    private final static QName _Projects_QNAME = new QName("http://www.aia-itp.com/repository", "Projects");
    /**
     * ResultWithWarning and Warning are separate elements. The first binds to its own
     * ResultWithWarning class and does not reuse the Warning name.
     */
    private final static QName _ResultWithWarning_QNAME = new QName("http://www.aia-itp.com/repository", "ResultWithWarning");
    private final static QName _CultureContent_QNAME = new QName("http://www.aia-itp.com/repository", "CultureContent");
    private final static QName _TextblockRevision_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockRevision");
    /**
     * Culture is the item name and Cultures the list name. CultureRevision, CultureRevisions and
     * CultureContent complete the set, each with its own constant, so the names are built once and
     * shared by every call.
     */
    private final static QName _Culture_QNAME = new QName("http://www.aia-itp.com/repository", "Culture");
    /**
     * ProjectInfo2 and ProjectInfo are distinct element names bound to distinct classes. Through
     * this registry, a document that uses one of them is not read as the other.
     */
    private final static QName _ProjectInfo2_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectInfo2");
    private final static QName _Parameters_QNAME = new QName("http://www.aia-itp.com/repository", "Parameters");
    private final static QName _TestdataContent_QNAME = new QName("http://www.aia-itp.com/repository", "TestdataContent");
    private final static QName _DocumentationdocumentContent_QNAME = new QName("http://www.aia-itp.com/repository", "DocumentationdocumentContent");
    /**
     * MetadataContent belongs with Metadata, Metadatas, MetadataRevision and MetadataRevisions.
     * The plural of Metadata here is Metadatas, and an element must carry that exact spelling to
     * bind.
     */
    private final static QName _MetadataContent_QNAME = new QName("http://www.aia-itp.com/repository", "MetadataContent");
    private final static QName _Quickdocuments_QNAME = new QName("http://www.aia-itp.com/repository", "Quickdocuments");
    private final static QName _Staticdocument_QNAME = new QName("http://www.aia-itp.com/repository", "Staticdocument");
    private final static QName _FieldsetRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "FieldsetRevisions");
    private final static QName _ProjectGroup_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectGroup");
    /**
     * Text names an element bound to this package's Text class. java.lang has no Text type, so no
     * shadowing question arises for this name.
     */
    private final static QName _Text_QNAME = new QName("http://www.aia-itp.com/repository", "Text");
    private final static QName _Quickdocument_QNAME = new QName("http://www.aia-itp.com/repository", "Quickdocument");
    private final static QName _Cultures_QNAME = new QName("http://www.aia-itp.com/repository", "Cultures");
    private final static QName _AvailableFields_QNAME = new QName("http://www.aia-itp.com/repository", "AvailableFields");
    /**
     * KeyValue names a single pair element and KeyValues the collection. Both have wrappers, so
     * one pair can be written as a top-level element on its own.
     */
    private final static QName _KeyValue_QNAME = new QName("http://www.aia-itp.com/repository", "KeyValue");
    private final static QName _ContentwizardRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "ContentwizardRevisions");
    private final static QName _CultureRevision_QNAME = new QName("http://www.aia-itp.com/repository", "CultureRevision");
    private final static QName _Contentwizards_QNAME = new QName("http://www.aia-itp.com/repository", "Contentwizards");
    /**
     * ServerJob2 and ServerJob are separate elements with separate classes. Choosing the wrong
     * wrapper changes the element name on the wire, not just the Java type.
     */
    private final static QName _ServerJob2_QNAME = new QName("http://www.aia-itp.com/repository", "ServerJob2");
    private final static QName _CorporatebrandRevision_QNAME = new QName("http://www.aia-itp.com/repository", "CorporatebrandRevision");
    /**
     * Form, Forms, FormContent, FormFolder, FormFolders, FormRevision and FormRevisions each get
     * their own constant and wrapper. No name here is derived from another at run time.
     */
    private final static QName _Form_QNAME = new QName("http://www.aia-itp.com/repository", "Form");
    private final static QName _FieldsetFolders_QNAME = new QName("http://www.aia-itp.com/repository", "FieldsetFolders");
    private final static QName _GeneralTab_QNAME = new QName("http://www.aia-itp.com/repository", "GeneralTab");
    /**
     * View is bound to this package's View class. ViewContent, ViewContentWrapper, Views,
     * ViewFolder(s) and ViewRevision(s) are further distinct names, each with its own constant.
     */
    private final static QName _View_QNAME = new QName("http://www.aia-itp.com/repository", "View");
    private final static QName _DocumentationdocumentRevision_QNAME = new QName("http://www.aia-itp.com/repository", "DocumentationdocumentRevision");
    /**
     * TestParameters and TestParametersV4 are different element names. The V4 suffix is part of
     * the local name, so the two are not versions of one element as far as this registry is
     * concerned.
     */
    private final static QName _TestParameters_QNAME = new QName("http://www.aia-itp.com/repository", "TestParameters");
    /**
     * ObjectRevisionRejectable is declared further down as a separate element. Neither local name
     * is derived from the other; each is spelled out in full.
     */
    private final static QName _ObjectRevision_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectRevision");
    private final static QName _MetadataRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "MetadataRevisions");
    private final static QName _Corporatebrands_QNAME = new QName("http://www.aia-itp.com/repository", "Corporatebrands");
    private final static QName _TextblockFolders_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockFolders");
    /**
     * Action, Actions, UserAction and UserActions are four distinct names, each with its own
     * constant and its own wrapper method.
     */
    private final static QName _UserActions_QNAME = new QName("http://www.aia-itp.com/repository", "UserActions");
    private final static QName _ViewFolder_QNAME = new QName("http://www.aia-itp.com/repository", "ViewFolder");
    /**
     * Rejection is declared as a standalone element, so it can be written or read as a document
     * root through its wrapper.
     */
    private final static QName _Rejection_QNAME = new QName("http://www.aia-itp.com/repository", "Rejection");
    /**
     * CompareInput and CompareResult are separate elements, each wrapping its own class, so either
     * can be marshalled without the other.
     */
    private final static QName _CompareInput_QNAME = new QName("http://www.aia-itp.com/repository", "CompareInput");
    private final static QName _CorporatebrandContent_QNAME = new QName("http://www.aia-itp.com/repository", "CorporatebrandContent");
    private final static QName _ClipboardContents_QNAME = new QName("http://www.aia-itp.com/repository", "ClipboardContents");
    /**
     * ObjectRefClass names a single reference element and ObjectRefs the collection. The two do
     * not follow a simple singular/plural pattern, so both must be kept exactly as spelled.
     */
    private final static QName _ObjectRefClass_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectRefClass");
    private final static QName _UserAction_QNAME = new QName("http://www.aia-itp.com/repository", "UserAction");
    private final static QName _Includefolders_QNAME = new QName("http://www.aia-itp.com/repository", "Includefolders");
    private final static QName _ResourceContent_QNAME = new QName("http://www.aia-itp.com/repository", "ResourceContent");
    private final static QName _Metadata_QNAME = new QName("http://www.aia-itp.com/repository", "Metadata");
    /**
     * Brandfolders2, Brandfolders, Brandfolder and Brandfolder2 are four separate names. The digit
     * suffix is part of the local name, and each binds to a different class.
     */
    private final static QName _Brandfolders2_QNAME = new QName("http://www.aia-itp.com/repository", "Brandfolders2");
    private final static QName _MetadataRevision_QNAME = new QName("http://www.aia-itp.com/repository", "MetadataRevision");
    private final static QName _StaticdocumentRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "StaticdocumentRevisions");
    private final static QName _ObjectConfig_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectConfig");
    private final static QName _ResourceRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "ResourceRevisions");
    /**
     * MsgList, ArrayOfMessage, Message, UserMessage and UserMessages are separate element names.
     * Nothing in this factory relates them, so each needs its own wrapper to be used as a root.
     */
    private final static QName _MsgList_QNAME = new QName("http://www.aia-itp.com/repository", "MsgList");
    private final static QName _FormContent_QNAME = new QName("http://www.aia-itp.com/repository", "FormContent");
    /**
     * Corporatebrand, Corporatebrands, CorporatebrandContent, CorporatebrandRevision and
     * CorporatebrandRevisions each have a constant. The lowercase b in brand is part of every one
     * of these names.
     */
    private final static QName _Corporatebrand_QNAME = new QName("http://www.aia-itp.com/repository", "Corporatebrand");
    private final static QName _ProjectDocumentFileFormats_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectDocumentFileFormats");
    private final static QName _Documenttemplates_QNAME = new QName("http://www.aia-itp.com/repository", "Documenttemplates");
    private final static QName _TextblockFolder_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockFolder");
    private final static QName _Contentwizard_QNAME = new QName("http://www.aia-itp.com/repository", "Contentwizard");
    private final static QName _PagestyleRevision_QNAME = new QName("http://www.aia-itp.com/repository", "PagestyleRevision");
    private final static QName _Libraries_QNAME = new QName("http://www.aia-itp.com/repository", "Libraries");
    /**
     * The name refers to this package's DateTime class. Nothing in this factory converts dates or
     * time zones; how the value is written depends on that class's own bindings.
     */
    private final static QName _DateTime_QNAME = new QName("http://www.aia-itp.com/repository", "DateTime");
    private final static QName _ProjectTab_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectTab");
    /**
     * TextblockDetails is separate from Textblock, TextblockContent and the Textblock folder
     * names. It binds to its own class through its own wrapper.
     */
    private final static QName _TextblockDetails_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockDetails");
    private final static QName _Envelopes_QNAME = new QName("http://www.aia-itp.com/repository", "Envelopes");
    private final static QName _IncludedocumentRevision_QNAME = new QName("http://www.aia-itp.com/repository", "IncludedocumentRevision");
    /**
     * ServerParameters and ServerParameters2 name different elements bound to different classes,
     * in the same way as the other names here that differ only by a digit.
     */
    private final static QName _ServerParameters_QNAME = new QName("http://www.aia-itp.com/repository", "ServerParameters");
    private final static QName _Documentationdocument_QNAME = new QName("http://www.aia-itp.com/repository", "Documentationdocument");
    private final static QName _StaticdocumentRevision_QNAME = new QName("http://www.aia-itp.com/repository", "StaticdocumentRevision");
    private final static QName _Actions_QNAME = new QName("http://www.aia-itp.com/repository", "Actions");
    private final static QName _Pagestyles_QNAME = new QName("http://www.aia-itp.com/repository", "Pagestyles");
    /**
     * UserCopy, User, Users and UserWithInitialRoles are separate names. A UserWithInitialRoles
     * value is written under its own element name, not as User.
     */
    private final static QName _UserCopy_QNAME = new QName("http://www.aia-itp.com/repository", "UserCopy");
    /**
     * Objects in the wrapper method means this package's class, because no import brings in
     * java.util.Objects. A single-type import of java.util.Objects would take precedence over the
     * package class and change what this name refers to.
     */
    private final static QName _Objects_QNAME = new QName("http://www.aia-itp.com/repository", "Objects");
    private final static QName _DocumentationRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "DocumentationRevisions");
    /**
     * Documenttypes, Documenttype, DocumenttypeContent, DocumenttypeRevision and
     * DocumenttypeRevisions share the Documenttype stem, with a lowercase t in type.
     */
    private final static QName _Documenttypes_QNAME = new QName("http://www.aia-itp.com/repository", "Documenttypes");
    private final static QName _Fieldset_QNAME = new QName("http://www.aia-itp.com/repository", "Fieldset");
    private final static QName _Users_QNAME = new QName("http://www.aia-itp.com/repository", "Users");
    private final static QName _AvailableFieldset_QNAME = new QName("http://www.aia-itp.com/repository", "AvailableFieldset");
    private final static QName _Documenttemplate_QNAME = new QName("http://www.aia-itp.com/repository", "Documenttemplate");
    private final static QName _AvailableLibraryFunction_QNAME = new QName("http://www.aia-itp.com/repository", "AvailableLibraryFunction");
    private final static QName _PagestyleContent_QNAME = new QName("http://www.aia-itp.com/repository", "PagestyleContent");
    /**
     * StringCollection is declared as an element of its own and bound to this package's
     * StringCollection class, not to a Java collection type.
     */
    private final static QName _StringCollection_QNAME = new QName("http://www.aia-itp.com/repository", "StringCollection");
    private final static QName _Envelope_QNAME = new QName("http://www.aia-itp.com/repository", "Envelope");
    private final static QName _Fields_QNAME = new QName("http://www.aia-itp.com/repository", "Fields");
    private final static QName _ObjectRefs_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectRefs");
    private final static QName _Message_QNAME = new QName("http://www.aia-itp.com/repository", "Message");
    private final static QName _RoleNames_QNAME = new QName("http://www.aia-itp.com/repository", "RoleNames");
    private final static QName _StylesheetRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "StylesheetRevisions");
    /**
     * Stamp and Stamps are the item and collection names. Each wrapper uses its own constant, so
     * the two cannot collide.
     */
    private final static QName _Stamp_QNAME = new QName("http://www.aia-itp.com/repository", "Stamp");
    private final static QName _Roles_QNAME = new QName("http://www.aia-itp.com/repository", "Roles");
    private final static QName _StaticdocumentContent_QNAME = new QName("http://www.aia-itp.com/repository", "StaticdocumentContent");
    /**
     * The local name Object is paired with the package's Object class by the wrapper that spells
     * that type fully qualified.
     */
    private final static QName _Object_QNAME = new QName("http://www.aia-itp.com/repository", "Object");
    private final static QName _Includedocuments_QNAME = new QName("http://www.aia-itp.com/repository", "Includedocuments");
    private final static QName _LetterbookRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "LetterbookRevisions");
    private final static QName _CorporatebrandRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "CorporatebrandRevisions");
    /**
     * ViewContent and ViewContentWrapper are different names. Wrapping the content class writes
     * ViewContent, while wrapping the wrapper class writes ViewContentWrapper.
     */
    private final static QName _ViewContent_QNAME = new QName("http://www.aia-itp.com/repository", "ViewContent");
    private final static QName _ServerJob_QNAME = new QName("http://www.aia-itp.com/repository", "ServerJob");
    private final static QName _ErrordocumentContent_QNAME = new QName("http://www.aia-itp.com/repository", "ErrordocumentContent");
    private final static QName _Resources_QNAME = new QName("http://www.aia-itp.com/repository", "Resources");
    private final static QName _Textblocks_QNAME = new QName("http://www.aia-itp.com/repository", "Textblocks");
    private final static QName _IncludedocumentRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "IncludedocumentRevisions");
    private final static QName _ObjectFolder_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectFolder");
    private final static QName _Letterbook_QNAME = new QName("http://www.aia-itp.com/repository", "Letterbook");
    private final static QName _ViewContentWrapper_QNAME = new QName("http://www.aia-itp.com/repository", "ViewContentWrapper");
    private final static QName _UserMessages_QNAME = new QName("http://www.aia-itp.com/repository", "UserMessages");
    private final static QName _Metadatas_QNAME = new QName("http://www.aia-itp.com/repository", "Metadatas");
    private final static QName _Textblock_QNAME = new QName("http://www.aia-itp.com/repository", "Textblock");
    private final static QName _LetterbookContent_QNAME = new QName("http://www.aia-itp.com/repository", "LetterbookContent");
    private final static QName _DatabackboneRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "DatabackboneRevisions");
    /**
     * DataXml is bound to this package's DataXml class. This factory treats it like any other
     * element and does no XML parsing of its own.
     */
    private final static QName _DataXml_QNAME = new QName("http://www.aia-itp.com/repository", "DataXml");
    private final static QName _ServerParameters2_QNAME = new QName("http://www.aia-itp.com/repository", "ServerParameters2");
    /**
     * RawData names an element bound to the RawData class. No encoding is applied here; the
     * element is written from whatever properties that class binds.
     */
    private final static QName _RawData_QNAME = new QName("http://www.aia-itp.com/repository", "RawData");
    private final static QName _CultureRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "CultureRevisions");
    /**
     * Session and SessionData are distinct element names. Both have wrapper methods, but of the
     * two only Session also has a no-argument create method in this factory.
     */
    private final static QName _Session_QNAME = new QName("http://www.aia-itp.com/repository", "Session");
    private final static QName _TestModelTab_QNAME = new QName("http://www.aia-itp.com/repository", "TestModelTab");
    private final static QName _Stylesheet_QNAME = new QName("http://www.aia-itp.com/repository", "Stylesheet");
    private final static QName _EnvelopeRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "EnvelopeRevisions");
    /**
     * StatusInfo and Statuses are separate names with their own constants, and each is bound by
     * its own wrapper.
     */
    private final static QName _StatusInfo_QNAME = new QName("http://www.aia-itp.com/repository", "StatusInfo");
    private final static QName _QuickdocumentRevision_QNAME = new QName("http://www.aia-itp.com/repository", "QuickdocumentRevision");
    private final static QName _Letterbooks_QNAME = new QName("http://www.aia-itp.com/repository", "Letterbooks");
    private final static QName _PasswordUpdate_QNAME = new QName("http://www.aia-itp.com/repository", "PasswordUpdate");
    /**
     * SessionData and InstanceConfig have wrapper methods but no no-argument create method here,
     * so the instances to wrap have to be obtained outside this factory.
     */
    private final static QName _SessionData_QNAME = new QName("http://www.aia-itp.com/repository", "SessionData");
    private final static QName _InstanceConfig_QNAME = new QName("http://www.aia-itp.com/repository", "InstanceConfig");
    private final static QName _MastertemplatecodeParameters_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeParameters");
    private final static QName _ContentwizardRevision_QNAME = new QName("http://www.aia-itp.com/repository", "ContentwizardRevision");
    private final static QName _Statuses_QNAME = new QName("http://www.aia-itp.com/repository", "Statuses");
    private final static QName _Documentationfolders_QNAME = new QName("http://www.aia-itp.com/repository", "Documentationfolders");
    private final static QName _DocumenttypeContent_QNAME = new QName("http://www.aia-itp.com/repository", "DocumenttypeContent");
    /**
     * CreateModelPackage has capital M and P inside the name, while Createmodelpackages, declared
     * later, is lowercase after the first letter. The two are distinct elements bound to distinct
     * classes.
     */
    private final static QName _CreateModelPackage_QNAME = new QName("http://www.aia-itp.com/repository", "CreateModelPackage");
    private final static QName _ContentwizardContent_QNAME = new QName("http://www.aia-itp.com/repository", "ContentwizardContent");
    /**
     * ArrayOfMessage is a named element in its own right, bound to its own class. It is not
     * something derived from a list of Message values.
     */
    private final static QName _ArrayOfMessage_QNAME = new QName("http://www.aia-itp.com/repository", "ArrayOfMessage");
    private final static QName _PromotionInfo_QNAME = new QName("http://www.aia-itp.com/repository", "PromotionInfo");
    /**
     * Authorizations is the collection name and Authorization the item. Each has its own QName
     * constant, so the same QName object is reused across calls.
     */
    private final static QName _Authorizations_QNAME = new QName("http://www.aia-itp.com/repository", "Authorizations");
    private final static QName _StylesheetContent_QNAME = new QName("http://www.aia-itp.com/repository", "StylesheetContent");
    private final static QName _QuickdocumentContent_QNAME = new QName("http://www.aia-itp.com/repository", "QuickdocumentContent");
    private final static QName _RunDocumentTemplateParameters_QNAME = new QName("http://www.aia-itp.com/repository", "RunDocumentTemplateParameters");
    private final static QName _ViewRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "ViewRevisions");
    private final static QName _ObjectWithExt_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectWithExt");
    private final static QName _ContentwizardFolder_QNAME = new QName("http://www.aia-itp.com/repository", "ContentwizardFolder");
    private final static QName _Databackbone_QNAME = new QName("http://www.aia-itp.com/repository", "Databackbone");
    /**
     * Template is its own element. By name it is unrelated to Documenttemplate, Documenttemplates
     * and CreateDocumenttemplate, which are declared separately.
     */
    private final static QName _Template_QNAME = new QName("http://www.aia-itp.com/repository", "Template");
    /**
     * TestParametersV4 and TestParameters bind to different classes. A context built from this
     * package accepts either name and maps each to its own type.
     */
    private final static QName _TestParametersV4_QNAME = new QName("http://www.aia-itp.com/repository", "TestParametersV4");
    /**
     * ValidationId is declared as a top-level element, so an identifier object can be marshalled
     * as a document root through its wrapper.
     */
    private final static QName _ValidationId_QNAME = new QName("http://www.aia-itp.com/repository", "ValidationId");
    private final static QName _Resource_QNAME = new QName("http://www.aia-itp.com/repository", "Resource");
    private final static QName _DocumenttypeRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "DocumenttypeRevisions");
    /**
     * MastertemplatecodeParameter and MastertemplatecodeParameters are distinct from the plain
     * Parameter and Parameters names. Each pair has its own classes.
     */
    private final static QName _MastertemplatecodeParameter_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeParameter");
    private final static QName _EnvelopeRevision_QNAME = new QName("http://www.aia-itp.com/repository", "EnvelopeRevision");
    private final static QName _Forms_QNAME = new QName("http://www.aia-itp.com/repository", "Forms");
    private final static QName _Includes_QNAME = new QName("http://www.aia-itp.com/repository", "Includes");
    private final static QName _Parameter_QNAME = new QName("http://www.aia-itp.com/repository", "Parameter");
    private final static QName _FormFolders_QNAME = new QName("http://www.aia-itp.com/repository", "FormFolders");
    private final static QName _Pagestyle_QNAME = new QName("http://www.aia-itp.com/repository", "Pagestyle");
    private final static QName _DocumenttypeRevision_QNAME = new QName("http://www.aia-itp.com/repository", "DocumenttypeRevision");
    private final static QName _TextblockRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockRevisions");
    private final static QName _Includedocument_QNAME = new QName("http://www.aia-itp.com/repository", "Includedocument");
    private final static QName _ProjectGroups_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectGroups");
    private final static QName _Field_QNAME = new QName("http://www.aia-itp.com/repository", "Field");
    /**
     * Enabled names an element bound to this package's Enabled class. As a standalone element it
     * can be written as a complete document.
     */
    private final static QName _Enabled_QNAME = new QName("http://www.aia-itp.com/repository", "Enabled");
    /**
     * Changeset and Changesets are item and list names, each with its own constant.
     */
    private final static QName _Changeset_QNAME = new QName("http://www.aia-itp.com/repository", "Changeset");
    private final static QName _ResourceRevision_QNAME = new QName("http://www.aia-itp.com/repository", "ResourceRevision");
    private final static QName _LibraryRevision_QNAME = new QName("http://www.aia-itp.com/repository", "LibraryRevision");
    private final static QName _AvailableLibraryFunctions_QNAME = new QName("http://www.aia-itp.com/repository", "AvailableLibraryFunctions");
    private final static QName _MastertemplatecodeRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeRevisions");
    private final static QName _CreateDocumenttemplate_QNAME = new QName("http://www.aia-itp.com/repository", "CreateDocumenttemplate");
    private final static QName _MastertemplatecodeFolders_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeFolders");
    /**
     * ProductVersion and ApiVersion are two separate elements. Each is wrapped by its own method
     * with its own class literal.
     */
    private final static QName _ProductVersion_QNAME = new QName("http://www.aia-itp.com/repository", "ProductVersion");
    private final static QName _MastertemplatecodeRevision_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeRevision");
    private final static QName _Stamps_QNAME = new QName("http://www.aia-itp.com/repository", "Stamps");
    private final static QName _Stylesheets_QNAME = new QName("http://www.aia-itp.com/repository", "Stylesheets");
    private final static QName _ImpactObject_QNAME = new QName("http://www.aia-itp.com/repository", "ImpactObject");
    private final static QName _ViewRevision_QNAME = new QName("http://www.aia-itp.com/repository", "ViewRevision");
    private final static QName _ObjectRevisionRejectable_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectRevisionRejectable");
    private final static QName _PagestyleRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "PagestyleRevisions");
    private final static QName _LetterbookRevision_QNAME = new QName("http://www.aia-itp.com/repository", "LetterbookRevision");
    private final static QName _EnvelopeContent_QNAME = new QName("http://www.aia-itp.com/repository", "EnvelopeContent");
    private final static QName _Documenttype_QNAME = new QName("http://www.aia-itp.com/repository", "Documenttype");
    /**
     * TextblockFolderConfig is the counterpart of TextblockFolderConfig2 without the digit. Both
     * are declared, so a context from this package accepts either name.
     */
    private final static QName _TextblockFolderConfig_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockFolderConfig");
    private final static QName _MastertemplatecodeContent_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeContent");
    /**
     * Library and Libraries use an English plural rather than an added s. Code that builds element
     * names by appending s would not find Libraries.
     */
    private final static QName _Library_QNAME = new QName("http://www.aia-itp.com/repository", "Library");
    private final static QName _FieldsetContent_QNAME = new QName("http://www.aia-itp.com/repository", "FieldsetContent");
    private final static QName _ViewFolders_QNAME = new QName("http://www.aia-itp.com/repository", "ViewFolders");
    private final static QName _Brandfolders_QNAME = new QName("http://www.aia-itp.com/repository", "Brandfolders");
    private final static QName _Testdata_QNAME = new QName("http://www.aia-itp.com/repository", "Testdata");
    private final static QName _ContentwizardFolders_QNAME = new QName("http://www.aia-itp.com/repository", "ContentwizardFolders");
    /**
     * Project names the single-project element. The list element is Projects, and SyncProject is a
     * third distinct name.
     */
    private final static QName _Project_QNAME = new QName("http://www.aia-itp.com/repository", "Project");
    private final static QName _MastertemplatecodeFolder_QNAME = new QName("http://www.aia-itp.com/repository", "MastertemplatecodeFolder");
    private final static QName _SyncProject_QNAME = new QName("http://www.aia-itp.com/repository", "SyncProject");
    private final static QName _Changesets_QNAME = new QName("http://www.aia-itp.com/repository", "Changesets");
    private final static QName _CompareResult_QNAME = new QName("http://www.aia-itp.com/repository", "CompareResult");
    private final static QName _LibraryRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "LibraryRevisions");
    private final static QName _User_QNAME = new QName("http://www.aia-itp.com/repository", "User");
    /**
     * Outputchannel is spelled with a lowercase c. The wrapper's annotation uses the same
     * spelling, and incoming documents must match it.
     */
    private final static QName _Outputchannel_QNAME = new QName("http://www.aia-itp.com/repository", "Outputchannel");
    private final static QName _DocumenttemplateRevision_QNAME = new QName("http://www.aia-itp.com/repository", "DocumenttemplateRevision");
    private final static QName _LibraryContent_QNAME = new QName("http://www.aia-itp.com/repository", "LibraryContent");
    private final static QName _Brandfolder_QNAME = new QName("http://www.aia-itp.com/repository", "Brandfolder");
    private final static QName _TextblockContent_QNAME = new QName("http://www.aia-itp.com/repository", "TextblockContent");
    private final static QName _UserWithInitialRoles_QNAME = new QName("http://www.aia-itp.com/repository", "UserWithInitialRoles");
    private final static QName _ObjectContent_QNAME = new QName("http://www.aia-itp.com/repository", "ObjectContent");
    private final static QName _Role_QNAME = new QName("http://www.aia-itp.com/repository", "Role");
    private final static QName _FormRevision_QNAME = new QName("http://www.aia-itp.com/repository", "FormRevision");
    private final static QName _FieldsetFolder_QNAME = new QName("http://www.aia-itp.com/repository", "FieldsetFolder");
    private final static QName _Testdatas_QNAME = new QName("http://www.aia-itp.com/repository", "testdatas");
    private final static QName _Mastertemplatecode_QNAME = new QName("http://www.aia-itp.com/repository", "Mastertemplatecode");
    /**
     * ApiVersion is an element of its own. Nothing in this factory compares or parses versions.
     */
    private final static QName _ApiVersion_QNAME = new QName("http://www.aia-itp.com/repository", "ApiVersion");
    private final static QName _Languages_QNAME = new QName("http://www.aia-itp.com/repository", "Languages");
    /**
     * PrepareModelData and TestModelData are separate names with separate classes.
     */
    private final static QName _PrepareModelData_QNAME = new QName("http://www.aia-itp.com/repository", "PrepareModelData");
    private final static QName _Brandfolder2_QNAME = new QName("http://www.aia-itp.com/repository", "Brandfolder2");
    private final static QName _Views_QNAME = new QName("http://www.aia-itp.com/repository", "Views");
    private final static QName _TestModelData_QNAME = new QName("http://www.aia-itp.com/repository", "TestModelData");
    /**
     * Action is the single element; Actions is the collection, and UserAction and UserActions are
     * separate names again.
     */
    private final static QName _Action_QNAME = new QName("http://www.aia-itp.com/repository", "Action");
    private final static QName _CreateProjectParams_QNAME = new QName("http://www.aia-itp.com/repository", "CreateProjectParams");
    /**
     * Createmodelpackages must be kept exactly as written. The annotation on its wrapper uses the
     * same spelling, and XML name matching distinguishes it from CreateModelPackage only by letter
     * case.
     */
    private final static QName _Createmodelpackages_QNAME = new QName("http://www.aia-itp.com/repository", "Createmodelpackages");
    private final static QName _Authorization_QNAME = new QName("http://www.aia-itp.com/repository", "Authorization");
    private final static QName _DatabackboneRevision_QNAME = new QName("http://www.aia-itp.com/repository", "DatabackboneRevision");
    private final static QName _Documentationdocuments_QNAME = new QName("http://www.aia-itp.com/repository", "Documentationdocuments");
    private final static QName _UserMessage_QNAME = new QName("http://www.aia-itp.com/repository", "UserMessage");
    private final static QName _StylesheetRevision_QNAME = new QName("http://www.aia-itp.com/repository", "StylesheetRevision");
    private final static QName _KeyValues_QNAME = new QName("http://www.aia-itp.com/repository", "KeyValues");
    private final static QName _Mastertemplatecodes_QNAME = new QName("http://www.aia-itp.com/repository", "Mastertemplatecodes");
    private final static QName _Includefolder_QNAME = new QName("http://www.aia-itp.com/repository", "Includefolder");
    private final static QName _DatabackboneContent_QNAME = new QName("http://www.aia-itp.com/repository", "DatabackboneContent");
    private final static QName _FormFolder_QNAME = new QName("http://www.aia-itp.com/repository", "FormFolder");
    /**
     * BomConfig is one of several configuration-style names, alongside ObjectConfig and
     * InstanceConfig. Each is bound to its own class.
     */
    private final static QName _BomConfig_QNAME = new QName("http://www.aia-itp.com/repository", "BomConfig");
    private final static QName _QuickdocumentRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "QuickdocumentRevisions");
    private final static QName _ProjectInfo_QNAME = new QName("http://www.aia-itp.com/repository", "ProjectInfo");
    /**
     * Warning names a single warning element. ResultWithWarning is a separate name bound to a
     * separate class.
     */
    private final static QName _Warning_QNAME = new QName("http://www.aia-itp.com/repository", "Warning");
    /**
     * Static final fields are initialised in source order when the class loads, before any method
     * here can run, so every wrapper method finds its QName already set. QName is immutable, so
     * one instance backs every element created under this name.
     */
    private final static QName _DocumenttemplateRevisions_QNAME = new QName("http://www.aia-itp.com/repository", "DocumenttemplateRevisions");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.meltevia.itpmdkrepo.core.remote.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new ImpactObject on each call, with no state shared between calls or with the
     * factory. The overload further down that takes an ImpactObject wraps such an instance under
     * the ImpactObject element name; Java tells the two apart by their parameter lists.
     */
    public ImpactObject createImpactObject() {
        return new ImpactObject();
    }

    /**
     * RawData comes back empty. The caller fills it before wrapping it with the RawData overload,
     * and the factory keeps no reference to it.
     */
    public RawData createRawData() {
        return new RawData();
    }

    public Corporatebrand createCorporatebrand() {
        return new Corporatebrand();
    }

    public Resource createResource() {
        return new Resource();
    }

    /**
     * CreateProjectParams comes back with whatever defaults its own constructor sets. This method
     * adds nothing beyond calling that constructor.
     */
    public CreateProjectParams createCreateProjectParams() {
        return new CreateProjectParams();
    }

    /**
     * RoleNames and Roles have separate create methods. A RoleNames instance is a different class
     * from Roles, and each is wrapped under its own element name.
     */
    public RoleNames createRoleNames() {
        return new RoleNames();
    }

    public CultureRevisions createCultureRevisions() {
        return new CultureRevisions();
    }

    public Documenttypes createDocumenttypes() {
        return new Documenttypes();
    }

    /**
     * Each call allocates a new Parameters. Callers that need one shared object must keep the
     * returned reference themselves, since the factory caches nothing.
     */
    public Parameters createParameters() {
        return new Parameters();
    }

    public StaticdocumentRevisions createStaticdocumentRevisions() {
        return new StaticdocumentRevisions();
    }

    public Contentwizards createContentwizards() {
        return new Contentwizards();
    }

    public MastertemplatecodeContent createMastertemplatecodeContent() {
        return new MastertemplatecodeContent();
    }

    public DocumenttypeRevisions createDocumenttypeRevisions() {
        return new DocumenttypeRevisions();
    }

    /**
     * View and Views each have their own no-argument factory. The returned View is empty until the
     * caller sets its properties.
     */
    public View createView() {
        return new View();
    }

    public BomConfig createBomConfig() {
        return new BomConfig();
    }

    public EnvelopeRevisions createEnvelopeRevisions() {
        return new EnvelopeRevisions();
    }

    public DatabackboneRevision createDatabackboneRevision() {
        return new DatabackboneRevision();
    }

    public MetadataRevision createMetadataRevision() {
        return new MetadataRevision();
    }

    public FieldsetFolders createFieldsetFolders() {
        return new FieldsetFolders();
    }

    /**
     * KeyValue instances built here are independent of one another. Grouping them into a KeyValues
     * collection is left to the caller.
     */
    public KeyValue createKeyValue() {
        return new KeyValue();
    }

    public ServerParameters2 createServerParameters2() {
        return new ServerParameters2();
    }

    public SyncProject createSyncProject() {
        return new SyncProject();
    }

    public Languages createLanguages() {
        return new Languages();
    }

    public ObjectRefs createObjectRefs() {
        return new ObjectRefs();
    }

    public DocumenttemplateRevisions createDocumenttemplateRevisions() {
        return new DocumenttemplateRevisions();
    }

    public ObjectWithExt createObjectWithExt() {
        return new ObjectWithExt();
    }

    public PagestyleContent createPagestyleContent() {
        return new PagestyleContent();
    }

    public ObjectContent createObjectContent() {
        return new ObjectContent();
    }

    public DocumentationRevisions createDocumentationRevisions() {
        return new DocumentationRevisions();
    }

    /**
     * Createmodelpackages and CreateModelPackage, created further down, are different classes
     * whose names differ only in letter case. Pick between them by exact spelling.
     */
    public Createmodelpackages createCreatemodelpackages() {
        return new Createmodelpackages();
    }

    public Views createViews() {
        return new Views();
    }

    public LetterbookRevision createLetterbookRevision() {
        return new LetterbookRevision();
    }

    public Quickdocument createQuickdocument() {
        return new Quickdocument();
    }

    public ViewFolders createViewFolders() {
        return new ViewFolders();
    }

    public Outputchannel createOutputchannel() {
        return new Outputchannel();
    }

    public Brandfolders createBrandfolders() {
        return new Brandfolders();
    }

    public Fieldset createFieldset() {
        return new Fieldset();
    }

    public AvailableLibraryFunction createAvailableLibraryFunction() {
        return new AvailableLibraryFunction();
    }

    public ObjectRevisionRejectable createObjectRevisionRejectable() {
        return new ObjectRevisionRejectable();
    }

    /**
     * Organization has a create method but no QName and no wrapper in this factory, so this
     * factory can only instantiate it and cannot turn it into a top-level JAXBElement.
     */
    public Organization createOrganization() {
        return new Organization();
    }

    public ContentwizardFolders createContentwizardFolders() {
        return new ContentwizardFolders();
    }

    /**
     * Like Organization, NewDataSet is created here but has no element name declared in this
     * factory.
     */
    public NewDataSet createNewDataSet() {
        return new NewDataSet();
    }

    public Textblocks createTextblocks() {
        return new Textblocks();
    }

    public MsgList createMsgList() {
        return new MsgList();
    }

    public DatabackboneRevisions createDatabackboneRevisions() {
        return new DatabackboneRevisions();
    }

    public Pagestyles createPagestyles() {
        return new Pagestyles();
    }

    /**
     * Session objects start empty. The factory holds no session of its own and returns a new,
     * unconnected instance on each call.
     */
    public Session createSession() {
        return new Session();
    }

    public ContentwizardRevisions createContentwizardRevisions() {
        return new ContentwizardRevisions();
    }

    public CompareResult createCompareResult() {
        return new CompareResult();
    }

    public Databackbone createDatabackbone() {
        return new Databackbone();
    }

    public ErrordocumentContent createErrordocumentContent() {
        return new ErrordocumentContent();
    }

    public TestParametersV4 createTestParametersV4() {
        return new TestParametersV4();
    }

    public RunDocumentTemplateParameters createRunDocumentTemplateParameters() {
        return new RunDocumentTemplateParameters();
    }

    public StylesheetContent createStylesheetContent() {
        return new StylesheetContent();
    }

    public PagestyleRevision createPagestyleRevision() {
        return new PagestyleRevision();
    }

    public Actions createActions() {
        return new Actions();
    }

    public QuickdocumentRevision createQuickdocumentRevision() {
        return new QuickdocumentRevision();
    }

    public Includes createIncludes() {
        return new Includes();
    }

    /**
     * ValidationId starts with its constructor defaults. Nothing here assigns an identifier, so
     * the caller sets one before marshalling.
     */
    public ValidationId createValidationId() {
        return new ValidationId();
    }

    public Authorizations createAuthorizations() {
        return new Authorizations();
    }

    public FieldsetRevisions createFieldsetRevisions() {
        return new FieldsetRevisions();
    }

    public Forms createForms() {
        return new Forms();
    }

    public Users createUsers() {
        return new Users();
    }

    public FormFolder createFormFolder() {
        return new FormFolder();
    }

    /**
     * DateTime here is the package class. The returned instance holds no current time unless its
     * own constructor sets one.
     */
    public DateTime createDateTime() {
        return new DateTime();
    }

    public ObjectRevision createObjectRevision() {
        return new ObjectRevision();
    }

    public DocumenttypeContent createDocumenttypeContent() {
        return new DocumenttypeContent();
    }

    public Authorization createAuthorization() {
        return new Authorization();
    }

    public Brandfolder createBrandfolder() {
        return new Brandfolder();
    }

    public FieldsetContent createFieldsetContent() {
        return new FieldsetContent();
    }

    public TextblockRevisions createTextblockRevisions() {
        return new TextblockRevisions();
    }

    /**
     * HeaderMatchRule has no QName or wrapper method in this factory, so it cannot be marshalled
     * as a root element through this class.
     */
    public HeaderMatchRule createHeaderMatchRule() {
        return new HeaderMatchRule();
    }

    public MastertemplatecodeParameters createMastertemplatecodeParameters() {
        return new MastertemplatecodeParameters();
    }

    public UserActions createUserActions() {
        return new UserActions();
    }

    public ResourceRevisions createResourceRevisions() {
        return new ResourceRevisions();
    }

    public ContentwizardContent createContentwizardContent() {
        return new ContentwizardContent();
    }

    public EnvelopeContent createEnvelopeContent() {
        return new EnvelopeContent();
    }

    /**
     * Inside this package the simple name Object means
     * com.meltevia.itpmdkrepo.core.remote.model.Object, not java.lang.Object. A type declared in the
     * same package shadows the implicitly imported java.lang types, so this returns a schema-bound
     * model object. If that class were moved out of the package, both the return type and the new
     * expression would quietly switch to java.lang.Object and still compile.
     */
    public Object createObject() {
        return new Object();
    }

    public Includefolder createIncludefolder() {
        return new Includefolder();
    }

    public TextblockContent createTextblockContent() {
        return new TextblockContent();
    }

    public Includedocuments createIncludedocuments() {
        return new Includedocuments();
    }

    public MastertemplatecodeRevisions createMastertemplatecodeRevisions() {
        return new MastertemplatecodeRevisions();
    }

    public CreateModelPackage createCreateModelPackage() {
        return new CreateModelPackage();
    }

    public PromotionInfo createPromotionInfo() {
        return new PromotionInfo();
    }

    public LibraryContent createLibraryContent() {
        return new LibraryContent();
    }

    public QuickdocumentContent createQuickdocumentContent() {
        return new QuickdocumentContent();
    }

    public AvailableFieldset createAvailableFieldset() {
        return new AvailableFieldset();
    }

    public Stylesheets createStylesheets() {
        return new Stylesheets();
    }

    public Changesets createChangesets() {
        return new Changesets();
    }

    public Stamps createStamps() {
        return new Stamps();
    }

    public ViewContentWrapper createViewContentWrapper() {
        return new ViewContentWrapper();
    }

    public ObjectConfig createObjectConfig() {
        return new ObjectConfig();
    }

    public Role createRole() {
        return new Role();
    }

    /**
     * Enabled is a class of this package, not a boolean. The new instance holds whatever default
     * its constructor gives.
     */
    public Enabled createEnabled() {
        return new Enabled();
    }

    public Metadata createMetadata() {
        return new Metadata();
    }

    public CorporatebrandRevisions createCorporatebrandRevisions() {
        return new CorporatebrandRevisions();
    }

    public TextblockFolders createTextblockFolders() {
        return new TextblockFolders();
    }

    public Documentationfolders createDocumentationfolders() {
        return new Documentationfolders();
    }

    public TextblockFolderConfig2 createTextblockFolderConfig2() {
        return new TextblockFolderConfig2();
    }

    public ResourceRevision createResourceRevision() {
        return new ResourceRevision();
    }

    public Testdata createTestdata() {
        return new Testdata();
    }

    /**
     * ServerJob and ServerJob2 are distinct classes. This method returns the type without the
     * digit.
     */
    public ServerJob createServerJob() {
        return new ServerJob();
    }

    public Resources createResources() {
        return new Resources();
    }

    public MastertemplatecodeFolders createMastertemplatecodeFolders() {
        return new MastertemplatecodeFolders();
    }

    public ProductVersion createProductVersion() {
        return new ProductVersion();
    }

    /**
     * Configuration is created here without a matching element declaration. InstanceConfig, by
     * contrast, has an element declaration but no create method in this factory.
     */
    public Configuration createConfiguration() {
        return new Configuration();
    }

    public ObjectRefClass createObjectRefClass() {
        return new ObjectRefClass();
    }

    public UserWithInitialRoles createUserWithInitialRoles() {
        return new UserWithInitialRoles();
    }

    public CultureRevision createCultureRevision() {
        return new CultureRevision();
    }

    public Textblock createTextblock() {
        return new Textblock();
    }

    public FormFolders createFormFolders() {
        return new FormFolders();
    }

    public Letterbooks createLetterbooks() {
        return new Letterbooks();
    }

    public ContentwizardRevision createContentwizardRevision() {
        return new ContentwizardRevision();
    }

    public LibraryRevisions createLibraryRevisions() {
        return new LibraryRevisions();
    }

    public Stamp createStamp() {
        return new Stamp();
    }

    public Staticdocuments createStaticdocuments() {
        return new Staticdocuments();
    }

    public TextblockFolder createTextblockFolder() {
        return new TextblockFolder();
    }

    public StaticdocumentContent createStaticdocumentContent() {
        return new StaticdocumentContent();
    }

    public ApiVersion createApiVersion() {
        return new ApiVersion();
    }

    public Roles createRoles() {
        return new Roles();
    }

    public Rejection createRejection() {
        return new Rejection();
    }

    public FieldsetFolder createFieldsetFolder() {
        return new FieldsetFolder();
    }

    public ServerJob2 createServerJob2() {
        return new ServerJob2();
    }

    public CompareInput createCompareInput() {
        return new CompareInput();
    }

    public TestModelData createTestModelData() {
        return new TestModelData();
    }

    public Form createForm() {
        return new Form();
    }

    public FieldsetRevision createFieldsetRevision() {
        return new FieldsetRevision();
    }

    public DocumentationdocumentRevision createDocumentationdocumentRevision() {
        return new DocumentationdocumentRevision();
    }

    public Field createField() {
        return new Field();
    }

    public DatabackboneContent createDatabackboneContent() {
        return new DatabackboneContent();
    }

    /**
     * new Objects() compiles because Objects resolves to the package class, whose constructor is
     * reachable. java.util.Objects has a private constructor, so the same expression would not
     * compile against it.
     */
    public Objects createObjects() {
        return new Objects();
    }

    public UserAction createUserAction() {
        return new UserAction();
    }

    public ContentwizardFolder createContentwizardFolder() {
        return new ContentwizardFolder();
    }

    public Documentationdocuments createDocumentationdocuments() {
        return new Documentationdocuments();
    }

    public Project createProject() {
        return new Project();
    }

    /**
     * OrganizationRule, like Organization and Organizations, has no QName or wrapper here; this
     * factory only instantiates it.
     */
    public OrganizationRule createOrganizationRule() {
        return new OrganizationRule();
    }

    public Brandfolders2 createBrandfolders2() {
        return new Brandfolders2();
    }

    public ObjectWithExtContent createObjectWithExtContent() {
        return new ObjectWithExtContent();
    }

    public StaticdocumentRevision createStaticdocumentRevision() {
        return new StaticdocumentRevision();
    }

    public CultureContent createCultureContent() {
        return new CultureContent();
    }

    public Envelope createEnvelope() {
        return new Envelope();
    }

    public Staticdocument createStaticdocument() {
        return new Staticdocument();
    }

    public ServerParameters createServerParameters() {
        return new ServerParameters();
    }

    public MetadataRevisions createMetadataRevisions() {
        return new MetadataRevisions();
    }

    public ProjectInfo createProjectInfo() {
        return new ProjectInfo();
    }

    public DocumenttypeRevision createDocumenttypeRevision() {
        return new DocumenttypeRevision();
    }

    public PrepareModelData createPrepareModelData() {
        return new PrepareModelData();
    }

    public FormContent createFormContent() {
        return new FormContent();
    }

    public User createUser() {
        return new User();
    }

    public ResourceContent createResourceContent() {
        return new ResourceContent();
    }

    public Mastertemplatecodes createMastertemplatecodes() {
        return new Mastertemplatecodes();
    }

    public TestModelTab createTestModelTab() {
        return new TestModelTab();
    }

    public UserCopy createUserCopy() {
        return new UserCopy();
    }

    public MastertemplatecodeFolder createMastertemplatecodeFolder() {
        return new MastertemplatecodeFolder();
    }

    public Message createMessage() {
        return new Message();
    }

    public Culture createCulture() {
        return new Culture();
    }

    public Projects createProjects() {
        return new Projects();
    }

    public StylesheetRevision createStylesheetRevision() {
        return new StylesheetRevision();
    }

    public LetterbookContent createLetterbookContent() {
        return new LetterbookContent();
    }

    public ProjectInfo2 createProjectInfo2() {
        return new ProjectInfo2();
    }

    /**
     * PasswordUpdate is returned empty. This factory sets no fields, so the caller fills them
     * before wrapping the object with the PasswordUpdate overload.
     */
    public PasswordUpdate createPasswordUpdate() {
        return new PasswordUpdate();
    }

    public Action createAction() {
        return new Action();
    }

    public TextblockRevision createTextblockRevision() {
        return new TextblockRevision();
    }

    public ProjectGroup createProjectGroup() {
        return new ProjectGroup();
    }

    public Mastertemplatecode createMastertemplatecode() {
        return new Mastertemplatecode();
    }

    public CorporatebrandContent createCorporatebrandContent() {
        return new CorporatebrandContent();
    }

    public Statuses createStatuses() {
        return new Statuses();
    }

    public TestdataContent createTestdataContent() {
        return new TestdataContent();
    }

    public ViewRevision createViewRevision() {
        return new ViewRevision();
    }

    public QuickdocumentRevisions createQuickdocumentRevisions() {
        return new QuickdocumentRevisions();
    }

    public MastertemplatecodeRevision createMastertemplatecodeRevision() {
        return new MastertemplatecodeRevision();
    }

    public TextblockDetails createTextblockDetails() {
        return new TextblockDetails();
    }

    public IncludedocumentRevision createIncludedocumentRevision() {
        return new IncludedocumentRevision();
    }

    public ViewRevisions createViewRevisions() {
        return new ViewRevisions();
    }

    public StringCollection createStringCollection() {
        return new StringCollection();
    }

    /**
     * java.lang.Number is abstract and cannot be instantiated, so this new expression binds to the
     * package's concrete Number class, the same type that the Number element wraps.
     */
    public Number createNumber() {
        return new Number();
    }

    public Documentationdocument createDocumentationdocument() {
        return new Documentationdocument();
    }

    public ViewFolder createViewFolder() {
        return new ViewFolder();
    }

    public Libraries createLibraries() {
        return new Libraries();
    }

    public Documenttemplates createDocumenttemplates() {
        return new Documenttemplates();
    }

    public Warning createWarning() {
        return new Warning();
    }

    public ProjectGroups createProjectGroups() {
        return new ProjectGroups();
    }

    public AvailableLibraryFunctions createAvailableLibraryFunctions() {
        return new AvailableLibraryFunctions();
    }

    /**
     * Organizations has no element declaration in this factory, so it is only instantiated here.
     */
    public Organizations createOrganizations() {
        return new Organizations();
    }

    public Template createTemplate() {
        return new Template();
    }

    /**
     * Testdatas is the class for the lowercase testdatas element. The Java names keep the capital
     * T; the XML name does not.
     */
    public Testdatas createTestdatas() {
        return new Testdatas();
    }

    public Changeset createChangeset() {
        return new Changeset();
    }

    public Documenttemplate createDocumenttemplate() {
        return new Documenttemplate();
    }

    public ArrayOfMessage createArrayOfMessage() {
        return new ArrayOfMessage();
    }

    public DocumentationdocumentContent createDocumentationdocumentContent() {
        return new DocumentationdocumentContent();
    }

    public EnvelopeRevision createEnvelopeRevision() {
        return new EnvelopeRevision();
    }

    public IncludedocumentRevisions createIncludedocumentRevisions() {
        return new IncludedocumentRevisions();
    }

    public LibraryRevision createLibraryRevision() {
        return new LibraryRevision();
    }

    public CorporatebrandRevision createCorporatebrandRevision() {
        return new CorporatebrandRevision();
    }

    public IncludedocumentContent createIncludedocumentContent() {
        return new IncludedocumentContent();
    }

    public MetadataContent createMetadataContent() {
        return new MetadataContent();
    }

    public Cultures createCultures() {
        return new Cultures();
    }

    public Includefolders createIncludefolders() {
        return new Includefolders();
    }

    public FormRevisions createFormRevisions() {
        return new FormRevisions();
    }

    public ProjectTab createProjectTab() {
        return new ProjectTab();
    }

    public Contentwizard createContentwizard() {
        return new Contentwizard();
    }

    public ProjectDocumentFileFormats createProjectDocumentFileFormats() {
        return new ProjectDocumentFileFormats();
    }

    public Quickdocuments createQuickdocuments() {
        return new Quickdocuments();
    }

    public DocumenttemplateRevision createDocumenttemplateRevision() {
        return new DocumenttemplateRevision();
    }

    public StatusInfo createStatusInfo() {
        return new StatusInfo();
    }

    public ObjectFolder createObjectFolder() {
        return new ObjectFolder();
    }

    public LetterbookRevisions createLetterbookRevisions() {
        return new LetterbookRevisions();
    }

    public Metadatas createMetadatas() {
        return new Metadatas();
    }

    public KeyValues createKeyValues() {
        return new KeyValues();
    }

    /**
     * Text here is the package class. The only imports are JAXBElement, XmlElementDecl,
     * XmlRegistry and QName, so no other Text, such as the DOM one, is in scope.
     */
    public Text createText() {
        return new Text();
    }

    public Letterbook createLetterbook() {
        return new Letterbook();
    }

    public AvailableFields createAvailableFields() {
        return new AvailableFields();
    }

    public Stylesheet createStylesheet() {
        return new Stylesheet();
    }

    public StylesheetRevisions createStylesheetRevisions() {
        return new StylesheetRevisions();
    }

    public GeneralTab createGeneralTab() {
        return new GeneralTab();
    }

    public ViewContent createViewContent() {
        return new ViewContent();
    }

    public Fields createFields() {
        return new Fields();
    }

    public Corporatebrands createCorporatebrands() {
        return new Corporatebrands();
    }

    public DataXml createDataXml() {
        return new DataXml();
    }

    public ResultWithWarning createResultWithWarning() {
        return new ResultWithWarning();
    }

    public UserMessages createUserMessages() {
        return new UserMessages();
    }

    public Library createLibrary() {
        return new Library();
    }

    public ClipboardContents createClipboardContents() {
        return new ClipboardContents();
    }

    public Documenttype createDocumenttype() {
        return new Documenttype();
    }

    public DocumentationFolder createDocumentationFolder() {
        return new DocumentationFolder();
    }

    public Pagestyle createPagestyle() {
        return new Pagestyle();
    }

    public TextblockFolderConfig createTextblockFolderConfig() {
        return new TextblockFolderConfig();
    }

    public TestParameters createTestParameters() {
        return new TestParameters();
    }

    public PagestyleRevisions createPagestyleRevisions() {
        return new PagestyleRevisions();
    }

    public CreateDocumenttemplate createCreateDocumenttemplate() {
        return new CreateDocumenttemplate();
    }

    public StyleDocumentTab createStyleDocumentTab() {
        return new StyleDocumentTab();
    }

    public Parameter createParameter() {
        return new Parameter();
    }

    public UserMessage createUserMessage() {
        return new UserMessage();
    }

    public Fieldsets createFieldsets() {
        return new Fieldsets();
    }

    public Brandfolder2 createBrandfolder2() {
        return new Brandfolder2();
    }

    public ImpactedObjects createImpactedObjects() {
        return new ImpactedObjects();
    }

    public Envelopes createEnvelopes() {
        return new Envelopes();
    }

    public Includedocument createIncludedocument() {
        return new Includedocument();
    }

    public FormRevision createFormRevision() {
        return new FormRevision();
    }

    /**
     * Which class this returns depends on whether the package declares its own Exception. A
     * same-package type would shadow java.lang.Exception; otherwise this is the standard
     * exception. Either way, no element name is declared for it in this factory.
     */
    public Exception createException() {
        return new Exception();
    }

    /**
     * The methods that follow share names with these no-argument factories but take the instance
     * to wrap, and Java picks between the two forms by argument count.
     */
    public MastertemplatecodeParameter createMastertemplatecodeParameter() {
        return new MastertemplatecodeParameter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockFolderConfig2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockFolderConfig2")
    public JAXBElement<TextblockFolderConfig2> createTextblockFolderConfig2(TextblockFolderConfig2 value) {
        // The four arguments are the element name, the declared class, the scope and the value. A
        // null scope is replaced by JAXBElement.GlobalScope, which marks a top-level element, and
        // the value is held as given. A null value gives an element whose isNil() is true, written
        // as a nil element rather than left out.
        return new JAXBElement<TextblockFolderConfig2>(_TextblockFolderConfig2_QNAME, TextblockFolderConfig2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldsetRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FieldsetRevision")
    public JAXBElement<FieldsetRevision> createFieldsetRevision(FieldsetRevision value) {
        // Worked example: for a FieldsetRevision rev,
        // createFieldsetRevision(rev).getName().getLocalPart() returns FieldsetRevision and
        // getDeclaredType() returns FieldsetRevision.class. A Marshaller therefore writes a
        // FieldsetRevision start tag in the shared namespace, with rev's properties inside.
        return new JAXBElement<FieldsetRevision>(_FieldsetRevision_QNAME, FieldsetRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentationFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumentationFolder")
    public JAXBElement<DocumentationFolder> createDocumentationFolder(DocumentationFolder value) {
        // The JAXBElement holds a reference to the given DocumentationFolder, not a snapshot.
        // Changes made to the folder after wrapping but before marshalling appear in the output.
        return new JAXBElement<DocumentationFolder>(_DocumentationFolder_QNAME, DocumentationFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fieldsets }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Fieldsets")
    public JAXBElement<Fieldsets> createFieldsets(Fieldsets value) {
        // Each call builds a new JAXBElement around the same shared QName. Two calls with the same
        // Fieldsets give two wrappers that share one value object.
        return new JAXBElement<Fieldsets>(_Fieldsets_QNAME, Fieldsets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Number }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Number")
    public JAXBElement<Number> createNumber(Number value) {
        // Number.class here is the package class literal, so getDeclaredType() reports that class,
        // not java.lang.Number. JAXB uses the declared type to choose the bindings when it writes
        // the element.
        return new JAXBElement<Number>(_Number_QNAME, Number.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IncludedocumentContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "IncludedocumentContent")
    public JAXBElement<IncludedocumentContent> createIncludedocumentContent(IncludedocumentContent value) {
        // The generic parameter ties the value to IncludedocumentContent at compile time. The
        // class literal carries the same type at run time, because generics are erased and JAXB
        // needs a concrete class.
        return new JAXBElement<IncludedocumentContent>(_IncludedocumentContent_QNAME, IncludedocumentContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Staticdocuments }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Staticdocuments")
    public JAXBElement<Staticdocuments> createStaticdocuments(Staticdocuments value) {
        // Marshalling a Staticdocuments value wrapped here writes one Staticdocuments element. The
        // entries inside come from that class's own properties, not from this factory.
        return new JAXBElement<Staticdocuments>(_Staticdocuments_QNAME, Staticdocuments.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectWithExtContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectWithExtContent")
    public JAXBElement<ObjectWithExtContent> createObjectWithExtContent(ObjectWithExtContent value) {
        // ObjectWithExtContent values are wrapped exactly as passed. If the value is an instance
        // of a subclass, isTypeSubstituted() becomes true and the marshaller records the actual
        // type on the element.
        return new JAXBElement<ObjectWithExtContent>(_ObjectWithExtContent_QNAME, ObjectWithExtContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ImpactedObjects }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "impactedObjects")
    public JAXBElement<ImpactedObjects> createImpactedObjects(ImpactedObjects value) {
        // The element is written as impactedObjects with a lowercase i, taken from the QName,
        // which matches the name in the annotation. Keeping the two identical is what lets a
        // document written here be read back as ImpactedObjects.
        return new JAXBElement<ImpactedObjects>(_ImpactedObjects_QNAME, ImpactedObjects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StyleDocumentTab }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StyleDocumentTab")
    public JAXBElement<StyleDocumentTab> createStyleDocumentTab(StyleDocumentTab value) {
        // StyleDocumentTab is one of the tab-named elements. Like GeneralTab and ProjectTab, it is
        // a global element with its own wrapper, so each tab object can be written on its own.
        return new JAXBElement<StyleDocumentTab>(_StyleDocumentTab_QNAME, StyleDocumentTab.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FormRevisions")
    public JAXBElement<FormRevisions> createFormRevisions(FormRevisions value) {
        return new JAXBElement<FormRevisions>(_FormRevisions_QNAME, FormRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Projects }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Projects")
    public JAXBElement<Projects> createProjects(Projects value) {
        // A Projects value wrapped here can go straight to Marshaller.marshal, which accepts a
        // JAXBElement as the root object and takes the element name from it.
        return new JAXBElement<Projects>(_Projects_QNAME, Projects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResultWithWarning }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ResultWithWarning")
    public JAXBElement<ResultWithWarning> createResultWithWarning(ResultWithWarning value) {
        // As in the other wrappers, the scope argument is null, so ResultWithWarning is treated as
        // a global element and can appear as a document root.
        return new JAXBElement<ResultWithWarning>(_ResultWithWarning_QNAME, ResultWithWarning.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CultureContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CultureContent")
    public JAXBElement<CultureContent> createCultureContent(CultureContent value) {
        return new JAXBElement<CultureContent>(_CultureContent_QNAME, CultureContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockRevision")
    public JAXBElement<TextblockRevision> createTextblockRevision(TextblockRevision value) {
        // TextblockRevision and TextblockRevisions differ by one letter, so the wrapper chosen
        // decides which of the two names appears on the wire.
        return new JAXBElement<TextblockRevision>(_TextblockRevision_QNAME, TextblockRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Culture }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Culture")
    public JAXBElement<Culture> createCulture(Culture value) {
        // Culture is wrapped under the Culture name. Calling setValue on the returned JAXBElement
        // swaps the content while keeping the name and the declared type.
        return new JAXBElement<Culture>(_Culture_QNAME, Culture.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectInfo2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectInfo2")
    public JAXBElement<ProjectInfo2> createProjectInfo2(ProjectInfo2 value) {
        // The space before .class in ProjectInfo2 .class is legal Java and has no effect; the
        // expression is an ordinary class literal.
        return new JAXBElement<ProjectInfo2>(_ProjectInfo2_QNAME, ProjectInfo2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Parameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Parameters")
    public JAXBElement<Parameters> createParameters(Parameters value) {
        // Parameters and Parameter have separate wrappers. The element name comes from the
        // constant, not from the class of the value passed.
        return new JAXBElement<Parameters>(_Parameters_QNAME, Parameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestdataContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TestdataContent")
    public JAXBElement<TestdataContent> createTestdataContent(TestdataContent value) {
        return new JAXBElement<TestdataContent>(_TestdataContent_QNAME, TestdataContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentationdocumentContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumentationdocumentContent")
    public JAXBElement<DocumentationdocumentContent> createDocumentationdocumentContent(DocumentationdocumentContent value) {
        return new JAXBElement<DocumentationdocumentContent>(_DocumentationdocumentContent_QNAME, DocumentationdocumentContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MetadataContent")
    public JAXBElement<MetadataContent> createMetadataContent(MetadataContent value) {
        return new JAXBElement<MetadataContent>(_MetadataContent_QNAME, MetadataContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Quickdocuments }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Quickdocuments")
    public JAXBElement<Quickdocuments> createQuickdocuments(Quickdocuments value) {
        return new JAXBElement<Quickdocuments>(_Quickdocuments_QNAME, Quickdocuments.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Staticdocument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Staticdocument")
    public JAXBElement<Staticdocument> createStaticdocument(Staticdocument value) {
        return new JAXBElement<Staticdocument>(_Staticdocument_QNAME, Staticdocument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldsetRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FieldsetRevisions")
    public JAXBElement<FieldsetRevisions> createFieldsetRevisions(FieldsetRevisions value) {
        return new JAXBElement<FieldsetRevisions>(_FieldsetRevisions_QNAME, FieldsetRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectGroup }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectGroup")
    public JAXBElement<ProjectGroup> createProjectGroup(ProjectGroup value) {
        return new JAXBElement<ProjectGroup>(_ProjectGroup_QNAME, ProjectGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Text }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Text")
    public JAXBElement<Text> createText(Text value) {
        // Wrapping a null Text still yields an element named Text. isNil() on the result is true,
        // and the element is written with a nil marker instead of content.
        return new JAXBElement<Text>(_Text_QNAME, Text.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Quickdocument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Quickdocument")
    public JAXBElement<Quickdocument> createQuickdocument(Quickdocument value) {
        return new JAXBElement<Quickdocument>(_Quickdocument_QNAME, Quickdocument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cultures }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Cultures")
    public JAXBElement<Cultures> createCultures(Cultures value) {
        // Cultures is the list name. A Cultures value wrapped here is marshalled as one Cultures
        // element.
        return new JAXBElement<Cultures>(_Cultures_QNAME, Cultures.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AvailableFields }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "AvailableFields")
    public JAXBElement<AvailableFields> createAvailableFields(AvailableFields value) {
        return new JAXBElement<AvailableFields>(_AvailableFields_QNAME, AvailableFields.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeyValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "KeyValue")
    public JAXBElement<KeyValue> createKeyValue(KeyValue value) {
        // getValue() on the returned element gives back the very KeyValue instance that was
        // passed, so callers can keep editing it through either reference.
        return new JAXBElement<KeyValue>(_KeyValue_QNAME, KeyValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentwizardRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ContentwizardRevisions")
    public JAXBElement<ContentwizardRevisions> createContentwizardRevisions(ContentwizardRevisions value) {
        return new JAXBElement<ContentwizardRevisions>(_ContentwizardRevisions_QNAME, ContentwizardRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CultureRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CultureRevision")
    public JAXBElement<CultureRevision> createCultureRevision(CultureRevision value) {
        return new JAXBElement<CultureRevision>(_CultureRevision_QNAME, CultureRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Contentwizards }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Contentwizards")
    public JAXBElement<Contentwizards> createContentwizards(Contentwizards value) {
        return new JAXBElement<Contentwizards>(_Contentwizards_QNAME, Contentwizards.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerJob2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ServerJob2")
    public JAXBElement<ServerJob2> createServerJob2(ServerJob2 value) {
        // ServerJob2 uses its own QName. Passing a ServerJob2 to the createServerJob overload is
        // rejected at compile time unless ServerJob2 is a subtype of ServerJob.
        return new JAXBElement<ServerJob2>(_ServerJob2_QNAME, ServerJob2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CorporatebrandRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CorporatebrandRevision")
    public JAXBElement<CorporatebrandRevision> createCorporatebrandRevision(CorporatebrandRevision value) {
        return new JAXBElement<CorporatebrandRevision>(_CorporatebrandRevision_QNAME, CorporatebrandRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Form }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Form")
    public JAXBElement<Form> createForm(Form value) {
        // Form values are wrapped under Form. FormContent, FormFolder and FormRevision have their
        // own wrappers and names.
        return new JAXBElement<Form>(_Form_QNAME, Form.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldsetFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FieldsetFolders")
    public JAXBElement<FieldsetFolders> createFieldsetFolders(FieldsetFolders value) {
        return new JAXBElement<FieldsetFolders>(_FieldsetFolders_QNAME, FieldsetFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GeneralTab }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "GeneralTab")
    public JAXBElement<GeneralTab> createGeneralTab(GeneralTab value) {
        return new JAXBElement<GeneralTab>(_GeneralTab_QNAME, GeneralTab.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link View }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "View")
    public JAXBElement<View> createView(View value) {
        // Unmarshalling a document whose root is this element, through a context built on this
        // package, gives back a JAXBElement whose getValue() is a View.
        return new JAXBElement<View>(_View_QNAME, View.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentationdocumentRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumentationdocumentRevision")
    public JAXBElement<DocumentationdocumentRevision> createDocumentationdocumentRevision(DocumentationdocumentRevision value) {
        return new JAXBElement<DocumentationdocumentRevision>(_DocumentationdocumentRevision_QNAME, DocumentationdocumentRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TestParameters")
    public JAXBElement<TestParameters> createTestParameters(TestParameters value) {
        return new JAXBElement<TestParameters>(_TestParameters_QNAME, TestParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectRevision")
    public JAXBElement<ObjectRevision> createObjectRevision(ObjectRevision value) {
        // ObjectRevision elements created here report isGlobalScope() as true, because the null
        // scope argument is turned into the global scope marker.
        return new JAXBElement<ObjectRevision>(_ObjectRevision_QNAME, ObjectRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MetadataRevisions")
    public JAXBElement<MetadataRevisions> createMetadataRevisions(MetadataRevisions value) {
        return new JAXBElement<MetadataRevisions>(_MetadataRevisions_QNAME, MetadataRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Corporatebrands }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Corporatebrands")
    public JAXBElement<Corporatebrands> createCorporatebrands(Corporatebrands value) {
        return new JAXBElement<Corporatebrands>(_Corporatebrands_QNAME, Corporatebrands.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockFolders")
    public JAXBElement<TextblockFolders> createTextblockFolders(TextblockFolders value) {
        return new JAXBElement<TextblockFolders>(_TextblockFolders_QNAME, TextblockFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserActions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserActions")
    public JAXBElement<UserActions> createUserActions(UserActions value) {
        return new JAXBElement<UserActions>(_UserActions_QNAME, UserActions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewFolder")
    public JAXBElement<ViewFolder> createViewFolder(ViewFolder value) {
        return new JAXBElement<ViewFolder>(_ViewFolder_QNAME, ViewFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Rejection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Rejection")
    public JAXBElement<Rejection> createRejection(Rejection value) {
        // Rejection is written under the Rejection name as a standalone document. Any relation to
        // ObjectRevisionRejectable is not expressed in this factory.
        return new JAXBElement<Rejection>(_Rejection_QNAME, Rejection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompareInput }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CompareInput")
    public JAXBElement<CompareInput> createCompareInput(CompareInput value) {
        // The name, the type and the value are all a Marshaller needs, so a CompareInput wrapped
        // here is ready to marshal as a complete document.
        return new JAXBElement<CompareInput>(_CompareInput_QNAME, CompareInput.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CorporatebrandContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CorporatebrandContent")
    public JAXBElement<CorporatebrandContent> createCorporatebrandContent(CorporatebrandContent value) {
        return new JAXBElement<CorporatebrandContent>(_CorporatebrandContent_QNAME, CorporatebrandContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClipboardContents }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ClipboardContents")
    public JAXBElement<ClipboardContents> createClipboardContents(ClipboardContents value) {
        // ClipboardContents is written under its own element name. The method only pairs the value
        // with that name and touches nothing else.
        return new JAXBElement<ClipboardContents>(_ClipboardContents_QNAME, ClipboardContents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectRefClass }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectRefClass")
    public JAXBElement<ObjectRefClass> createObjectRefClass(ObjectRefClass value) {
        return new JAXBElement<ObjectRefClass>(_ObjectRefClass_QNAME, ObjectRefClass.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserAction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserAction")
    public JAXBElement<UserAction> createUserAction(UserAction value) {
        return new JAXBElement<UserAction>(_UserAction_QNAME, UserAction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Includefolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Includefolders")
    public JAXBElement<Includefolders> createIncludefolders(Includefolders value) {
        return new JAXBElement<Includefolders>(_Includefolders_QNAME, Includefolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResourceContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ResourceContent")
    public JAXBElement<ResourceContent> createResourceContent(ResourceContent value) {
        return new JAXBElement<ResourceContent>(_ResourceContent_QNAME, ResourceContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Metadata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Metadata")
    public JAXBElement<Metadata> createMetadata(Metadata value) {
        return new JAXBElement<Metadata>(_Metadata_QNAME, Metadata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Brandfolders2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Brandfolders2")
    public JAXBElement<Brandfolders2> createBrandfolders2(Brandfolders2 value) {
        // Brandfolders2 .class, with its space, is an ordinary class literal. The element is named
        // Brandfolders2, not Brandfolders, because the digit is part of the QName's local part.
        return new JAXBElement<Brandfolders2>(_Brandfolders2_QNAME, Brandfolders2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetadataRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MetadataRevision")
    public JAXBElement<MetadataRevision> createMetadataRevision(MetadataRevision value) {
        return new JAXBElement<MetadataRevision>(_MetadataRevision_QNAME, MetadataRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticdocumentRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StaticdocumentRevisions")
    public JAXBElement<StaticdocumentRevisions> createStaticdocumentRevisions(StaticdocumentRevisions value) {
        return new JAXBElement<StaticdocumentRevisions>(_StaticdocumentRevisions_QNAME, StaticdocumentRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectConfig")
    public JAXBElement<ObjectConfig> createObjectConfig(ObjectConfig value) {
        return new JAXBElement<ObjectConfig>(_ObjectConfig_QNAME, ObjectConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResourceRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ResourceRevisions")
    public JAXBElement<ResourceRevisions> createResourceRevisions(ResourceRevisions value) {
        return new JAXBElement<ResourceRevisions>(_ResourceRevisions_QNAME, ResourceRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MsgList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MsgList")
    public JAXBElement<MsgList> createMsgList(MsgList value) {
        // MsgList gets its own element name instead of being written as a list of Message
        // elements. The structure inside comes from the MsgList class.
        return new JAXBElement<MsgList>(_MsgList_QNAME, MsgList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FormContent")
    public JAXBElement<FormContent> createFormContent(FormContent value) {
        return new JAXBElement<FormContent>(_FormContent_QNAME, FormContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Corporatebrand }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Corporatebrand")
    public JAXBElement<Corporatebrand> createCorporatebrand(Corporatebrand value) {
        return new JAXBElement<Corporatebrand>(_Corporatebrand_QNAME, Corporatebrand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectDocumentFileFormats }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectDocumentFileFormats")
    public JAXBElement<ProjectDocumentFileFormats> createProjectDocumentFileFormats(ProjectDocumentFileFormats value) {
        return new JAXBElement<ProjectDocumentFileFormats>(_ProjectDocumentFileFormats_QNAME, ProjectDocumentFileFormats.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documenttemplates }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documenttemplates")
    public JAXBElement<Documenttemplates> createDocumenttemplates(Documenttemplates value) {
        // Documenttemplates is the collection name. Template and CreateDocumenttemplate are
        // unrelated element names with their own wrappers.
        return new JAXBElement<Documenttemplates>(_Documenttemplates_QNAME, Documenttemplates.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockFolder")
    public JAXBElement<TextblockFolder> createTextblockFolder(TextblockFolder value) {
        return new JAXBElement<TextblockFolder>(_TextblockFolder_QNAME, TextblockFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Contentwizard }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Contentwizard")
    public JAXBElement<Contentwizard> createContentwizard(Contentwizard value) {
        return new JAXBElement<Contentwizard>(_Contentwizard_QNAME, Contentwizard.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PagestyleRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PagestyleRevision")
    public JAXBElement<PagestyleRevision> createPagestyleRevision(PagestyleRevision value) {
        return new JAXBElement<PagestyleRevision>(_PagestyleRevision_QNAME, PagestyleRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Libraries }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Libraries")
    public JAXBElement<Libraries> createLibraries(Libraries value) {
        return new JAXBElement<Libraries>(_Libraries_QNAME, Libraries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DateTime }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DateTime")
    public JAXBElement<DateTime> createDateTime(DateTime value) {
        // DateTime values are wrapped without any formatting or time-zone handling. The wrapper
        // only attaches the DateTime name.
        return new JAXBElement<DateTime>(_DateTime_QNAME, DateTime.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectTab }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectTab")
    public JAXBElement<ProjectTab> createProjectTab(ProjectTab value) {
        return new JAXBElement<ProjectTab>(_ProjectTab_QNAME, ProjectTab.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockDetails }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockDetails")
    public JAXBElement<TextblockDetails> createTextblockDetails(TextblockDetails value) {
        return new JAXBElement<TextblockDetails>(_TextblockDetails_QNAME, TextblockDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Envelopes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Envelopes")
    public JAXBElement<Envelopes> createEnvelopes(Envelopes value) {
        return new JAXBElement<Envelopes>(_Envelopes_QNAME, Envelopes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IncludedocumentRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "IncludedocumentRevision")
    public JAXBElement<IncludedocumentRevision> createIncludedocumentRevision(IncludedocumentRevision value) {
        return new JAXBElement<IncludedocumentRevision>(_IncludedocumentRevision_QNAME, IncludedocumentRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ServerParameters")
    public JAXBElement<ServerParameters> createServerParameters(ServerParameters value) {
        // ServerParameters and ServerParameters2 have separate wrappers. The digit decides both
        // the Java type accepted and the element name written.
        return new JAXBElement<ServerParameters>(_ServerParameters_QNAME, ServerParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documentationdocument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documentationdocument")
    public JAXBElement<Documentationdocument> createDocumentationdocument(Documentationdocument value) {
        return new JAXBElement<Documentationdocument>(_Documentationdocument_QNAME, Documentationdocument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticdocumentRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StaticdocumentRevision")
    public JAXBElement<StaticdocumentRevision> createStaticdocumentRevision(StaticdocumentRevision value) {
        return new JAXBElement<StaticdocumentRevision>(_StaticdocumentRevision_QNAME, StaticdocumentRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Actions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Actions")
    public JAXBElement<Actions> createActions(Actions value) {
        return new JAXBElement<Actions>(_Actions_QNAME, Actions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pagestyles }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Pagestyles")
    public JAXBElement<Pagestyles> createPagestyles(Pagestyles value) {
        return new JAXBElement<Pagestyles>(_Pagestyles_QNAME, Pagestyles.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserCopy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserCopy")
    public JAXBElement<UserCopy> createUserCopy(UserCopy value) {
        return new JAXBElement<UserCopy>(_UserCopy_QNAME, UserCopy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Objects }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Objects")
    public JAXBElement<Objects> createObjects(Objects value) {
        // As the no-argument factory shows, Objects is the package class. This wrapper writes it
        // under the Objects element name.
        return new JAXBElement<Objects>(_Objects_QNAME, Objects.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentationRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumentationRevisions")
    public JAXBElement<DocumentationRevisions> createDocumentationRevisions(DocumentationRevisions value) {
        return new JAXBElement<DocumentationRevisions>(_DocumentationRevisions_QNAME, DocumentationRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documenttypes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documenttypes")
    public JAXBElement<Documenttypes> createDocumenttypes(Documenttypes value) {
        return new JAXBElement<Documenttypes>(_Documenttypes_QNAME, Documenttypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fieldset }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Fieldset")
    public JAXBElement<Fieldset> createFieldset(Fieldset value) {
        // Fieldset wrapping pairs with the no-argument createFieldset above: create the instance,
        // fill it, then pass it here to get a root element.
        return new JAXBElement<Fieldset>(_Fieldset_QNAME, Fieldset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Users }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Users")
    public JAXBElement<Users> createUsers(Users value) {
        return new JAXBElement<Users>(_Users_QNAME, Users.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AvailableFieldset }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "AvailableFieldset")
    public JAXBElement<AvailableFieldset> createAvailableFieldset(AvailableFieldset value) {
        return new JAXBElement<AvailableFieldset>(_AvailableFieldset_QNAME, AvailableFieldset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documenttemplate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documenttemplate")
    public JAXBElement<Documenttemplate> createDocumenttemplate(Documenttemplate value) {
        // Documenttemplate has a lowercase t in template, and DocumenttemplateRevision and
        // DocumenttemplateRevisions keep that spelling. Documents must match it to bind.
        return new JAXBElement<Documenttemplate>(_Documenttemplate_QNAME, Documenttemplate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AvailableLibraryFunction }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "AvailableLibraryFunction")
    public JAXBElement<AvailableLibraryFunction> createAvailableLibraryFunction(AvailableLibraryFunction value) {
        return new JAXBElement<AvailableLibraryFunction>(_AvailableLibraryFunction_QNAME, AvailableLibraryFunction.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PagestyleContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PagestyleContent")
    public JAXBElement<PagestyleContent> createPagestyleContent(PagestyleContent value) {
        return new JAXBElement<PagestyleContent>(_PagestyleContent_QNAME, PagestyleContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StringCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StringCollection")
    public JAXBElement<StringCollection> createStringCollection(StringCollection value) {
        // The declared type is StringCollection.class, so the value is written with that class's
        // bindings, not as a raw Java list.
        return new JAXBElement<StringCollection>(_StringCollection_QNAME, StringCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Envelope }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Envelope")
    public JAXBElement<Envelope> createEnvelope(Envelope value) {
        return new JAXBElement<Envelope>(_Envelope_QNAME, Envelope.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fields }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Fields")
    public JAXBElement<Fields> createFields(Fields value) {
        return new JAXBElement<Fields>(_Fields_QNAME, Fields.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectRefs }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectRefs")
    public JAXBElement<ObjectRefs> createObjectRefs(ObjectRefs value) {
        return new JAXBElement<ObjectRefs>(_ObjectRefs_QNAME, ObjectRefs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Message }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Message")
    public JAXBElement<Message> createMessage(Message value) {
        // Message is this package's class. The wrapper sets the Message element name and the
        // Message class as the declared type.
        return new JAXBElement<Message>(_Message_QNAME, Message.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RoleNames }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "RoleNames")
    public JAXBElement<RoleNames> createRoleNames(RoleNames value) {
        return new JAXBElement<RoleNames>(_RoleNames_QNAME, RoleNames.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StylesheetRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StylesheetRevisions")
    public JAXBElement<StylesheetRevisions> createStylesheetRevisions(StylesheetRevisions value) {
        return new JAXBElement<StylesheetRevisions>(_StylesheetRevisions_QNAME, StylesheetRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Stamp }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Stamp")
    public JAXBElement<Stamp> createStamp(Stamp value) {
        // Stamp and Stamps use separate QNames. Wrapping a single Stamp here does not place it in
        // any Stamps collection.
        return new JAXBElement<Stamp>(_Stamp_QNAME, Stamp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Roles }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Roles")
    public JAXBElement<Roles> createRoles(Roles value) {
        // Roles and RoleNames are separate elements with separate classes. The name written
        // depends only on which wrapper is called.
        return new JAXBElement<Roles>(_Roles_QNAME, Roles.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticdocumentContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StaticdocumentContent")
    public JAXBElement<StaticdocumentContent> createStaticdocumentContent(StaticdocumentContent value) {
        return new JAXBElement<StaticdocumentContent>(_StaticdocumentContent_QNAME, StaticdocumentContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link com.meltevia.itpmdkrepo.core.remote.model.Object }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Object")
    public JAXBElement<com.meltevia.itpmdkrepo.core.remote.model.Object> createObject(com.meltevia.itpmdkrepo.core.remote.model.Object value) {
        // The fully qualified name pins this element to the package's Object class whatever the
        // imports say. A value typed as plain java.lang.Object does not compile as an argument
        // here.
        return new JAXBElement<com.meltevia.itpmdkrepo.core.remote.model.Object>(_Object_QNAME, com.meltevia.itpmdkrepo.core.remote.model.Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Includedocuments }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Includedocuments")
    public JAXBElement<Includedocuments> createIncludedocuments(Includedocuments value) {
        return new JAXBElement<Includedocuments>(_Includedocuments_QNAME, Includedocuments.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LetterbookRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LetterbookRevisions")
    public JAXBElement<LetterbookRevisions> createLetterbookRevisions(LetterbookRevisions value) {
        return new JAXBElement<LetterbookRevisions>(_LetterbookRevisions_QNAME, LetterbookRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CorporatebrandRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CorporatebrandRevisions")
    public JAXBElement<CorporatebrandRevisions> createCorporatebrandRevisions(CorporatebrandRevisions value) {
        return new JAXBElement<CorporatebrandRevisions>(_CorporatebrandRevisions_QNAME, CorporatebrandRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewContent")
    public JAXBElement<ViewContent> createViewContent(ViewContent value) {
        return new JAXBElement<ViewContent>(_ViewContent_QNAME, ViewContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerJob }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ServerJob")
    public JAXBElement<ServerJob> createServerJob(ServerJob value) {
        return new JAXBElement<ServerJob>(_ServerJob_QNAME, ServerJob.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ErrordocumentContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ErrordocumentContent")
    public JAXBElement<ErrordocumentContent> createErrordocumentContent(ErrordocumentContent value) {
        // ErrordocumentContent is wrapped like any other content class. This method does not
        // inspect the value.
        return new JAXBElement<ErrordocumentContent>(_ErrordocumentContent_QNAME, ErrordocumentContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Resources }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Resources")
    public JAXBElement<Resources> createResources(Resources value) {
        return new JAXBElement<Resources>(_Resources_QNAME, Resources.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Textblocks }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Textblocks")
    public JAXBElement<Textblocks> createTextblocks(Textblocks value) {
        return new JAXBElement<Textblocks>(_Textblocks_QNAME, Textblocks.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IncludedocumentRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "IncludedocumentRevisions")
    public JAXBElement<IncludedocumentRevisions> createIncludedocumentRevisions(IncludedocumentRevisions value) {
        return new JAXBElement<IncludedocumentRevisions>(_IncludedocumentRevisions_QNAME, IncludedocumentRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectFolder")
    public JAXBElement<ObjectFolder> createObjectFolder(ObjectFolder value) {
        return new JAXBElement<ObjectFolder>(_ObjectFolder_QNAME, ObjectFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Letterbook }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Letterbook")
    public JAXBElement<Letterbook> createLetterbook(Letterbook value) {
        return new JAXBElement<Letterbook>(_Letterbook_QNAME, Letterbook.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewContentWrapper }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewContentWrapper")
    public JAXBElement<ViewContentWrapper> createViewContentWrapper(ViewContentWrapper value) {
        // Despite Wrapper in its name, ViewContentWrapper is an ordinary bound class here. It is
        // wrapped once more in a JAXBElement under its own name.
        return new JAXBElement<ViewContentWrapper>(_ViewContentWrapper_QNAME, ViewContentWrapper.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserMessages }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserMessages")
    public JAXBElement<UserMessages> createUserMessages(UserMessages value) {
        return new JAXBElement<UserMessages>(_UserMessages_QNAME, UserMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Metadatas }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Metadatas")
    public JAXBElement<Metadatas> createMetadatas(Metadatas value) {
        return new JAXBElement<Metadatas>(_Metadatas_QNAME, Metadatas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Textblock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Textblock")
    public JAXBElement<Textblock> createTextblock(Textblock value) {
        return new JAXBElement<Textblock>(_Textblock_QNAME, Textblock.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LetterbookContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LetterbookContent")
    public JAXBElement<LetterbookContent> createLetterbookContent(LetterbookContent value) {
        return new JAXBElement<LetterbookContent>(_LetterbookContent_QNAME, LetterbookContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatabackboneRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DatabackboneRevisions")
    public JAXBElement<DatabackboneRevisions> createDatabackboneRevisions(DatabackboneRevisions value) {
        return new JAXBElement<DatabackboneRevisions>(_DatabackboneRevisions_QNAME, DatabackboneRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataXml }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DataXml")
    public JAXBElement<DataXml> createDataXml(DataXml value) {
        // DataXml is a bound class wrapped under the DataXml name. The wrapper does not check its
        // content.
        return new JAXBElement<DataXml>(_DataXml_QNAME, DataXml.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerParameters2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ServerParameters2")
    public JAXBElement<ServerParameters2> createServerParameters2(ServerParameters2 value) {
        return new JAXBElement<ServerParameters2>(_ServerParameters2_QNAME, ServerParameters2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RawData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "RawData")
    public JAXBElement<RawData> createRawData(RawData value) {
        // The RawData element is written from the RawData object's bound properties. The wrapper
        // adds no encoding step.
        return new JAXBElement<RawData>(_RawData_QNAME, RawData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CultureRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CultureRevisions")
    public JAXBElement<CultureRevisions> createCultureRevisions(CultureRevisions value) {
        return new JAXBElement<CultureRevisions>(_CultureRevisions_QNAME, CultureRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Session }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Session")
    public JAXBElement<Session> createSession(Session value) {
        // Session is wrapped like the others. The no-argument createSession provides an empty
        // instance to fill first.
        return new JAXBElement<Session>(_Session_QNAME, Session.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestModelTab }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TestModelTab")
    public JAXBElement<TestModelTab> createTestModelTab(TestModelTab value) {
        return new JAXBElement<TestModelTab>(_TestModelTab_QNAME, TestModelTab.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Stylesheet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Stylesheet")
    public JAXBElement<Stylesheet> createStylesheet(Stylesheet value) {
        return new JAXBElement<Stylesheet>(_Stylesheet_QNAME, Stylesheet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnvelopeRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "EnvelopeRevisions")
    public JAXBElement<EnvelopeRevisions> createEnvelopeRevisions(EnvelopeRevisions value) {
        return new JAXBElement<EnvelopeRevisions>(_EnvelopeRevisions_QNAME, EnvelopeRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatusInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StatusInfo")
    public JAXBElement<StatusInfo> createStatusInfo(StatusInfo value) {
        // StatusInfo and Statuses are distinct names. This wrapper writes a single StatusInfo
        // element.
        return new JAXBElement<StatusInfo>(_StatusInfo_QNAME, StatusInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuickdocumentRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "QuickdocumentRevision")
    public JAXBElement<QuickdocumentRevision> createQuickdocumentRevision(QuickdocumentRevision value) {
        return new JAXBElement<QuickdocumentRevision>(_QuickdocumentRevision_QNAME, QuickdocumentRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Letterbooks }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Letterbooks")
    public JAXBElement<Letterbooks> createLetterbooks(Letterbooks value) {
        return new JAXBElement<Letterbooks>(_Letterbooks_QNAME, Letterbooks.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PasswordUpdate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PasswordUpdate")
    public JAXBElement<PasswordUpdate> createPasswordUpdate(PasswordUpdate value) {
        // The PasswordUpdate object is held by reference inside the returned element, so changes
        // to its fields after wrapping are seen by the wrapper too.
        return new JAXBElement<PasswordUpdate>(_PasswordUpdate_QNAME, PasswordUpdate.class, null, value);
    }

    /**
     * SessionData has no Javadoc here, but its element declaration works the same way as the
     * documented ones. This annotation is what the context reads to map the SessionData name to
     * its class.
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "SessionData")
    public JAXBElement<SessionData> createSessionData(SessionData value) {
        // SessionData values come from outside this factory, which offers no no-argument
        // createSessionData. The wrapper still uses the shared QName and a null scope.
        return new JAXBElement<SessionData>(_SessionData_QNAME, SessionData.class, null, value);
    }

    /**
     * Declares the InstanceConfig element for the context, in the same namespace as every other
     * declaration here.
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "InstanceConfig")
    public JAXBElement<InstanceConfig> createInstanceConfig(InstanceConfig value) {
        // As with SessionData, this factory has no no-argument method for InstanceConfig, so
        // callers construct the value themselves before wrapping it.
        return new JAXBElement<InstanceConfig>(_InstanceConfig_QNAME, InstanceConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeParameters")
    public JAXBElement<MastertemplatecodeParameters> createMastertemplatecodeParameters(MastertemplatecodeParameters value) {
        return new JAXBElement<MastertemplatecodeParameters>(_MastertemplatecodeParameters_QNAME, MastertemplatecodeParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentwizardRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ContentwizardRevision")
    public JAXBElement<ContentwizardRevision> createContentwizardRevision(ContentwizardRevision value) {
        return new JAXBElement<ContentwizardRevision>(_ContentwizardRevision_QNAME, ContentwizardRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Statuses }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Statuses")
    public JAXBElement<Statuses> createStatuses(Statuses value) {
        return new JAXBElement<Statuses>(_Statuses_QNAME, Statuses.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documentationfolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documentationfolders")
    public JAXBElement<Documentationfolders> createDocumentationfolders(Documentationfolders value) {
        return new JAXBElement<Documentationfolders>(_Documentationfolders_QNAME, Documentationfolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumenttypeContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumenttypeContent")
    public JAXBElement<DocumenttypeContent> createDocumenttypeContent(DocumenttypeContent value) {
        return new JAXBElement<DocumenttypeContent>(_DocumenttypeContent_QNAME, DocumenttypeContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateModelPackage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CreateModelPackage")
    public JAXBElement<CreateModelPackage> createCreateModelPackage(CreateModelPackage value) {
        // CreateModelPackage, with internal capitals, is wrapped here. Createmodelpackages values
        // go through createCreatemodelpackages, a method name that also differs only in case.
        return new JAXBElement<CreateModelPackage>(_CreateModelPackage_QNAME, CreateModelPackage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentwizardContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ContentwizardContent")
    public JAXBElement<ContentwizardContent> createContentwizardContent(ContentwizardContent value) {
        return new JAXBElement<ContentwizardContent>(_ContentwizardContent_QNAME, ContentwizardContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ArrayOfMessage")
    public JAXBElement<ArrayOfMessage> createArrayOfMessage(ArrayOfMessage value) {
        // Through this package's context, an ArrayOfMessage element binds to the ArrayOfMessage
        // class, not to a Java array.
        return new JAXBElement<ArrayOfMessage>(_ArrayOfMessage_QNAME, ArrayOfMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PromotionInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PromotionInfo")
    public JAXBElement<PromotionInfo> createPromotionInfo(PromotionInfo value) {
        return new JAXBElement<PromotionInfo>(_PromotionInfo_QNAME, PromotionInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Authorizations }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Authorizations")
    public JAXBElement<Authorizations> createAuthorizations(Authorizations value) {
        // Authorizations and Authorization have separate wrappers. The collection and the single
        // item are written under different names.
        return new JAXBElement<Authorizations>(_Authorizations_QNAME, Authorizations.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StylesheetContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StylesheetContent")
    public JAXBElement<StylesheetContent> createStylesheetContent(StylesheetContent value) {
        return new JAXBElement<StylesheetContent>(_StylesheetContent_QNAME, StylesheetContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuickdocumentContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "QuickdocumentContent")
    public JAXBElement<QuickdocumentContent> createQuickdocumentContent(QuickdocumentContent value) {
        return new JAXBElement<QuickdocumentContent>(_QuickdocumentContent_QNAME, QuickdocumentContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RunDocumentTemplateParameters }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "RunDocumentTemplateParameters")
    public JAXBElement<RunDocumentTemplateParameters> createRunDocumentTemplateParameters(RunDocumentTemplateParameters value) {
        // RunDocumentTemplateParameters can be marshalled as a root element through this wrapper.
        // The factory runs nothing; it only names the value.
        return new JAXBElement<RunDocumentTemplateParameters>(_RunDocumentTemplateParameters_QNAME, RunDocumentTemplateParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewRevisions")
    public JAXBElement<ViewRevisions> createViewRevisions(ViewRevisions value) {
        return new JAXBElement<ViewRevisions>(_ViewRevisions_QNAME, ViewRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectWithExt }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectWithExt")
    public JAXBElement<ObjectWithExt> createObjectWithExt(ObjectWithExt value) {
        // ObjectWithExt is wrapped under its own name. It is not the ObjectWithExtContent element,
        // which has a separate wrapper.
        return new JAXBElement<ObjectWithExt>(_ObjectWithExt_QNAME, ObjectWithExt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentwizardFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ContentwizardFolder")
    public JAXBElement<ContentwizardFolder> createContentwizardFolder(ContentwizardFolder value) {
        return new JAXBElement<ContentwizardFolder>(_ContentwizardFolder_QNAME, ContentwizardFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Databackbone }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Databackbone")
    public JAXBElement<Databackbone> createDatabackbone(Databackbone value) {
        return new JAXBElement<Databackbone>(_Databackbone_QNAME, Databackbone.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Template }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Template")
    public JAXBElement<Template> createTemplate(Template value) {
        // Template.class refers to this package's Template, and the null scope makes it a global
        // element.
        return new JAXBElement<Template>(_Template_QNAME, Template.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestParametersV4 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TestParametersV4")
    public JAXBElement<TestParametersV4> createTestParametersV4(TestParametersV4 value) {
        // TestParametersV4 .class, with its space, is an ordinary class literal. The element name
        // is TestParametersV4, distinct from TestParameters.
        return new JAXBElement<TestParametersV4>(_TestParametersV4_QNAME, TestParametersV4 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ValidationId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ValidationId")
    public JAXBElement<ValidationId> createValidationId(ValidationId value) {
        // A null ValidationId yields a nil ValidationId element, which is not the same as leaving
        // the element out. Callers that want no element should not marshal the wrapper at all.
        return new JAXBElement<ValidationId>(_ValidationId_QNAME, ValidationId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Resource }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Resource")
    public JAXBElement<Resource> createResource(Resource value) {
        return new JAXBElement<Resource>(_Resource_QNAME, Resource.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumenttypeRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumenttypeRevisions")
    public JAXBElement<DocumenttypeRevisions> createDocumenttypeRevisions(DocumenttypeRevisions value) {
        return new JAXBElement<DocumenttypeRevisions>(_DocumenttypeRevisions_QNAME, DocumenttypeRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeParameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeParameter")
    public JAXBElement<MastertemplatecodeParameter> createMastertemplatecodeParameter(MastertemplatecodeParameter value) {
        return new JAXBElement<MastertemplatecodeParameter>(_MastertemplatecodeParameter_QNAME, MastertemplatecodeParameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnvelopeRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "EnvelopeRevision")
    public JAXBElement<EnvelopeRevision> createEnvelopeRevision(EnvelopeRevision value) {
        return new JAXBElement<EnvelopeRevision>(_EnvelopeRevision_QNAME, EnvelopeRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Forms }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Forms")
    public JAXBElement<Forms> createForms(Forms value) {
        return new JAXBElement<Forms>(_Forms_QNAME, Forms.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Includes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Includes")
    public JAXBElement<Includes> createIncludes(Includes value) {
        return new JAXBElement<Includes>(_Includes_QNAME, Includes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Parameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Parameter")
    public JAXBElement<Parameter> createParameter(Parameter value) {
        // A single Parameter is written under Parameter. MastertemplatecodeParameter is a
        // different name and class, with its own wrapper.
        return new JAXBElement<Parameter>(_Parameter_QNAME, Parameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FormFolders")
    public JAXBElement<FormFolders> createFormFolders(FormFolders value) {
        return new JAXBElement<FormFolders>(_FormFolders_QNAME, FormFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pagestyle }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Pagestyle")
    public JAXBElement<Pagestyle> createPagestyle(Pagestyle value) {
        return new JAXBElement<Pagestyle>(_Pagestyle_QNAME, Pagestyle.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumenttypeRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumenttypeRevision")
    public JAXBElement<DocumenttypeRevision> createDocumenttypeRevision(DocumenttypeRevision value) {
        return new JAXBElement<DocumenttypeRevision>(_DocumenttypeRevision_QNAME, DocumenttypeRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockRevisions")
    public JAXBElement<TextblockRevisions> createTextblockRevisions(TextblockRevisions value) {
        return new JAXBElement<TextblockRevisions>(_TextblockRevisions_QNAME, TextblockRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Includedocument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Includedocument")
    public JAXBElement<Includedocument> createIncludedocument(Includedocument value) {
        return new JAXBElement<Includedocument>(_Includedocument_QNAME, Includedocument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectGroups }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectGroups")
    public JAXBElement<ProjectGroups> createProjectGroups(ProjectGroups value) {
        return new JAXBElement<ProjectGroups>(_ProjectGroups_QNAME, ProjectGroups.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Field }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Field")
    public JAXBElement<Field> createField(Field value) {
        return new JAXBElement<Field>(_Field_QNAME, Field.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Enabled }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Enabled")
    public JAXBElement<Enabled> createEnabled(Enabled value) {
        // Enabled is wrapped as an object of the package class, not as a Java boolean. A Boolean
        // value is not accepted by this method.
        return new JAXBElement<Enabled>(_Enabled_QNAME, Enabled.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Changeset }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Changeset")
    public JAXBElement<Changeset> createChangeset(Changeset value) {
        // Changeset elements built here can be marshalled one at a time as document roots. The
        // Changesets name has its own wrapper.
        return new JAXBElement<Changeset>(_Changeset_QNAME, Changeset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResourceRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ResourceRevision")
    public JAXBElement<ResourceRevision> createResourceRevision(ResourceRevision value) {
        return new JAXBElement<ResourceRevision>(_ResourceRevision_QNAME, ResourceRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LibraryRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LibraryRevision")
    public JAXBElement<LibraryRevision> createLibraryRevision(LibraryRevision value) {
        return new JAXBElement<LibraryRevision>(_LibraryRevision_QNAME, LibraryRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AvailableLibraryFunctions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "AvailableLibraryFunctions")
    public JAXBElement<AvailableLibraryFunctions> createAvailableLibraryFunctions(AvailableLibraryFunctions value) {
        return new JAXBElement<AvailableLibraryFunctions>(_AvailableLibraryFunctions_QNAME, AvailableLibraryFunctions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeRevisions")
    public JAXBElement<MastertemplatecodeRevisions> createMastertemplatecodeRevisions(MastertemplatecodeRevisions value) {
        return new JAXBElement<MastertemplatecodeRevisions>(_MastertemplatecodeRevisions_QNAME, MastertemplatecodeRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateDocumenttemplate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CreateDocumenttemplate")
    public JAXBElement<CreateDocumenttemplate> createCreateDocumenttemplate(CreateDocumenttemplate value) {
        return new JAXBElement<CreateDocumenttemplate>(_CreateDocumenttemplate_QNAME, CreateDocumenttemplate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeFolders")
    public JAXBElement<MastertemplatecodeFolders> createMastertemplatecodeFolders(MastertemplatecodeFolders value) {
        return new JAXBElement<MastertemplatecodeFolders>(_MastertemplatecodeFolders_QNAME, MastertemplatecodeFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProductVersion }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProductVersion")
    public JAXBElement<ProductVersion> createProductVersion(ProductVersion value) {
        // ProductVersion is wrapped as given. The factory neither reads nor compares version
        // fields.
        return new JAXBElement<ProductVersion>(_ProductVersion_QNAME, ProductVersion.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeRevision")
    public JAXBElement<MastertemplatecodeRevision> createMastertemplatecodeRevision(MastertemplatecodeRevision value) {
        return new JAXBElement<MastertemplatecodeRevision>(_MastertemplatecodeRevision_QNAME, MastertemplatecodeRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Stamps }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Stamps")
    public JAXBElement<Stamps> createStamps(Stamps value) {
        return new JAXBElement<Stamps>(_Stamps_QNAME, Stamps.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Stylesheets }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Stylesheets")
    public JAXBElement<Stylesheets> createStylesheets(Stylesheets value) {
        return new JAXBElement<Stylesheets>(_Stylesheets_QNAME, Stylesheets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ImpactObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ImpactObject")
    public JAXBElement<ImpactObject> createImpactObject(ImpactObject value) {
        return new JAXBElement<ImpactObject>(_ImpactObject_QNAME, ImpactObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewRevision")
    public JAXBElement<ViewRevision> createViewRevision(ViewRevision value) {
        return new JAXBElement<ViewRevision>(_ViewRevision_QNAME, ViewRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectRevisionRejectable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectRevisionRejectable")
    public JAXBElement<ObjectRevisionRejectable> createObjectRevisionRejectable(ObjectRevisionRejectable value) {
        // ObjectRevisionRejectable has its own element name. If it extends ObjectRevision, passing
        // one to createObjectRevision instead would write it under ObjectRevision, with its actual
        // type recorded.
        return new JAXBElement<ObjectRevisionRejectable>(_ObjectRevisionRejectable_QNAME, ObjectRevisionRejectable.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PagestyleRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PagestyleRevisions")
    public JAXBElement<PagestyleRevisions> createPagestyleRevisions(PagestyleRevisions value) {
        return new JAXBElement<PagestyleRevisions>(_PagestyleRevisions_QNAME, PagestyleRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LetterbookRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LetterbookRevision")
    public JAXBElement<LetterbookRevision> createLetterbookRevision(LetterbookRevision value) {
        return new JAXBElement<LetterbookRevision>(_LetterbookRevision_QNAME, LetterbookRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnvelopeContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "EnvelopeContent")
    public JAXBElement<EnvelopeContent> createEnvelopeContent(EnvelopeContent value) {
        return new JAXBElement<EnvelopeContent>(_EnvelopeContent_QNAME, EnvelopeContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documenttype }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documenttype")
    public JAXBElement<Documenttype> createDocumenttype(Documenttype value) {
        return new JAXBElement<Documenttype>(_Documenttype_QNAME, Documenttype.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockFolderConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockFolderConfig")
    public JAXBElement<TextblockFolderConfig> createTextblockFolderConfig(TextblockFolderConfig value) {
        // The TextblockFolderConfig and TextblockFolderConfig2 wrappers accept different classes
        // and write different names. Use this one with TextblockFolderConfig values.
        return new JAXBElement<TextblockFolderConfig>(_TextblockFolderConfig_QNAME, TextblockFolderConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeContent")
    public JAXBElement<MastertemplatecodeContent> createMastertemplatecodeContent(MastertemplatecodeContent value) {
        return new JAXBElement<MastertemplatecodeContent>(_MastertemplatecodeContent_QNAME, MastertemplatecodeContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Library }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Library")
    public JAXBElement<Library> createLibrary(Library value) {
        return new JAXBElement<Library>(_Library_QNAME, Library.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldsetContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FieldsetContent")
    public JAXBElement<FieldsetContent> createFieldsetContent(FieldsetContent value) {
        return new JAXBElement<FieldsetContent>(_FieldsetContent_QNAME, FieldsetContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ViewFolders")
    public JAXBElement<ViewFolders> createViewFolders(ViewFolders value) {
        return new JAXBElement<ViewFolders>(_ViewFolders_QNAME, ViewFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Brandfolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Brandfolders")
    public JAXBElement<Brandfolders> createBrandfolders(Brandfolders value) {
        return new JAXBElement<Brandfolders>(_Brandfolders_QNAME, Brandfolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Testdata }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Testdata")
    public JAXBElement<Testdata> createTestdata(Testdata value) {
        return new JAXBElement<Testdata>(_Testdata_QNAME, Testdata.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentwizardFolders }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ContentwizardFolders")
    public JAXBElement<ContentwizardFolders> createContentwizardFolders(ContentwizardFolders value) {
        return new JAXBElement<ContentwizardFolders>(_ContentwizardFolders_QNAME, ContentwizardFolders.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Project }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Project")
    public JAXBElement<Project> createProject(Project value) {
        // Project is wrapped under the Project name. A Projects value goes through createProjects
        // instead, because the overloads are chosen by parameter type.
        return new JAXBElement<Project>(_Project_QNAME, Project.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MastertemplatecodeFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "MastertemplatecodeFolder")
    public JAXBElement<MastertemplatecodeFolder> createMastertemplatecodeFolder(MastertemplatecodeFolder value) {
        return new JAXBElement<MastertemplatecodeFolder>(_MastertemplatecodeFolder_QNAME, MastertemplatecodeFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SyncProject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "SyncProject")
    public JAXBElement<SyncProject> createSyncProject(SyncProject value) {
        // SyncProject is a global element like the rest. Wrapping it does nothing but pair the
        // value with the SyncProject name.
        return new JAXBElement<SyncProject>(_SyncProject_QNAME, SyncProject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Changesets }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Changesets")
    public JAXBElement<Changesets> createChangesets(Changesets value) {
        return new JAXBElement<Changesets>(_Changesets_QNAME, Changesets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompareResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CompareResult")
    public JAXBElement<CompareResult> createCompareResult(CompareResult value) {
        // CompareResult and CompareInput are both top-level elements with their own wrappers, so
        // each can be written as a full document on its own.
        return new JAXBElement<CompareResult>(_CompareResult_QNAME, CompareResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LibraryRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LibraryRevisions")
    public JAXBElement<LibraryRevisions> createLibraryRevisions(LibraryRevisions value) {
        return new JAXBElement<LibraryRevisions>(_LibraryRevisions_QNAME, LibraryRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link User }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "User")
    public JAXBElement<User> createUser(User value) {
        // The element is named User whatever the runtime class of the value. UserWithInitialRoles
        // has its own wrapper for its own name.
        return new JAXBElement<User>(_User_QNAME, User.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Outputchannel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Outputchannel")
    public JAXBElement<Outputchannel> createOutputchannel(Outputchannel value) {
        return new JAXBElement<Outputchannel>(_Outputchannel_QNAME, Outputchannel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumenttemplateRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumenttemplateRevision")
    public JAXBElement<DocumenttemplateRevision> createDocumenttemplateRevision(DocumenttemplateRevision value) {
        return new JAXBElement<DocumenttemplateRevision>(_DocumenttemplateRevision_QNAME, DocumenttemplateRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LibraryContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "LibraryContent")
    public JAXBElement<LibraryContent> createLibraryContent(LibraryContent value) {
        return new JAXBElement<LibraryContent>(_LibraryContent_QNAME, LibraryContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Brandfolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Brandfolder")
    public JAXBElement<Brandfolder> createBrandfolder(Brandfolder value) {
        return new JAXBElement<Brandfolder>(_Brandfolder_QNAME, Brandfolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextblockContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TextblockContent")
    public JAXBElement<TextblockContent> createTextblockContent(TextblockContent value) {
        return new JAXBElement<TextblockContent>(_TextblockContent_QNAME, TextblockContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserWithInitialRoles }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserWithInitialRoles")
    public JAXBElement<UserWithInitialRoles> createUserWithInitialRoles(UserWithInitialRoles value) {
        return new JAXBElement<UserWithInitialRoles>(_UserWithInitialRoles_QNAME, UserWithInitialRoles.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ObjectContent")
    public JAXBElement<ObjectContent> createObjectContent(ObjectContent value) {
        return new JAXBElement<ObjectContent>(_ObjectContent_QNAME, ObjectContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Role }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Role")
    public JAXBElement<Role> createRole(Role value) {
        return new JAXBElement<Role>(_Role_QNAME, Role.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FormRevision")
    public JAXBElement<FormRevision> createFormRevision(FormRevision value) {
        return new JAXBElement<FormRevision>(_FormRevision_QNAME, FormRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FieldsetFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FieldsetFolder")
    public JAXBElement<FieldsetFolder> createFieldsetFolder(FieldsetFolder value) {
        return new JAXBElement<FieldsetFolder>(_FieldsetFolder_QNAME, FieldsetFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Testdatas }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "testdatas")
    public JAXBElement<Testdatas> createTestdatas(Testdatas value) {
        // The element is written and read as testdatas in lowercase, from both the QName and the
        // annotation. The Java method and class keep the capital T.
        return new JAXBElement<Testdatas>(_Testdatas_QNAME, Testdatas.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Mastertemplatecode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Mastertemplatecode")
    public JAXBElement<Mastertemplatecode> createMastertemplatecode(Mastertemplatecode value) {
        return new JAXBElement<Mastertemplatecode>(_Mastertemplatecode_QNAME, Mastertemplatecode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiVersion }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ApiVersion")
    public JAXBElement<ApiVersion> createApiVersion(ApiVersion value) {
        return new JAXBElement<ApiVersion>(_ApiVersion_QNAME, ApiVersion.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Languages }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Languages")
    public JAXBElement<Languages> createLanguages(Languages value) {
        return new JAXBElement<Languages>(_Languages_QNAME, Languages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepareModelData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "PrepareModelData")
    public JAXBElement<PrepareModelData> createPrepareModelData(PrepareModelData value) {
        return new JAXBElement<PrepareModelData>(_PrepareModelData_QNAME, PrepareModelData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Brandfolder2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Brandfolder2")
    public JAXBElement<Brandfolder2> createBrandfolder2(Brandfolder2 value) {
        // Brandfolder2 is written under Brandfolder2. The singular Brandfolder has a separate
        // wrapper with a separate QName.
        return new JAXBElement<Brandfolder2>(_Brandfolder2_QNAME, Brandfolder2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Views }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Views")
    public JAXBElement<Views> createViews(Views value) {
        return new JAXBElement<Views>(_Views_QNAME, Views.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestModelData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "TestModelData")
    public JAXBElement<TestModelData> createTestModelData(TestModelData value) {
        return new JAXBElement<TestModelData>(_TestModelData_QNAME, TestModelData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Action }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Action")
    public JAXBElement<Action> createAction(Action value) {
        // Action is this package's class, and the wrapper gives it the Action name. Actions and
        // UserAction use their own methods.
        return new JAXBElement<Action>(_Action_QNAME, Action.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateProjectParams }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "CreateProjectParams")
    public JAXBElement<CreateProjectParams> createCreateProjectParams(CreateProjectParams value) {
        return new JAXBElement<CreateProjectParams>(_CreateProjectParams_QNAME, CreateProjectParams.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Createmodelpackages }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Createmodelpackages")
    public JAXBElement<Createmodelpackages> createCreatemodelpackages(Createmodelpackages value) {
        // The annotation and the QName both spell Createmodelpackages in this exact case, so
        // documents must use that spelling to be read as this class.
        return new JAXBElement<Createmodelpackages>(_Createmodelpackages_QNAME, Createmodelpackages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Authorization }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Authorization")
    public JAXBElement<Authorization> createAuthorization(Authorization value) {
        return new JAXBElement<Authorization>(_Authorization_QNAME, Authorization.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatabackboneRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DatabackboneRevision")
    public JAXBElement<DatabackboneRevision> createDatabackboneRevision(DatabackboneRevision value) {
        return new JAXBElement<DatabackboneRevision>(_DatabackboneRevision_QNAME, DatabackboneRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documentationdocuments }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Documentationdocuments")
    public JAXBElement<Documentationdocuments> createDocumentationdocuments(Documentationdocuments value) {
        return new JAXBElement<Documentationdocuments>(_Documentationdocuments_QNAME, Documentationdocuments.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserMessage }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "UserMessage")
    public JAXBElement<UserMessage> createUserMessage(UserMessage value) {
        // UserMessage and Message are separate elements. Wrapping a UserMessage here writes
        // UserMessage, not Message.
        return new JAXBElement<UserMessage>(_UserMessage_QNAME, UserMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StylesheetRevision }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "StylesheetRevision")
    public JAXBElement<StylesheetRevision> createStylesheetRevision(StylesheetRevision value) {
        return new JAXBElement<StylesheetRevision>(_StylesheetRevision_QNAME, StylesheetRevision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeyValues }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "KeyValues")
    public JAXBElement<KeyValues> createKeyValues(KeyValues value) {
        // KeyValues is the collection element. getValue() on the result returns the KeyValues
        // object that was passed.
        return new JAXBElement<KeyValues>(_KeyValues_QNAME, KeyValues.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Mastertemplatecodes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Mastertemplatecodes")
    public JAXBElement<Mastertemplatecodes> createMastertemplatecodes(Mastertemplatecodes value) {
        return new JAXBElement<Mastertemplatecodes>(_Mastertemplatecodes_QNAME, Mastertemplatecodes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Includefolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Includefolder")
    public JAXBElement<Includefolder> createIncludefolder(Includefolder value) {
        return new JAXBElement<Includefolder>(_Includefolder_QNAME, Includefolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatabackboneContent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DatabackboneContent")
    public JAXBElement<DatabackboneContent> createDatabackboneContent(DatabackboneContent value) {
        return new JAXBElement<DatabackboneContent>(_DatabackboneContent_QNAME, DatabackboneContent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormFolder }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "FormFolder")
    public JAXBElement<FormFolder> createFormFolder(FormFolder value) {
        return new JAXBElement<FormFolder>(_FormFolder_QNAME, FormFolder.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BomConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "BomConfig")
    public JAXBElement<BomConfig> createBomConfig(BomConfig value) {
        // BomConfig is wrapped like the other configuration-style classes. The factory does not
        // validate the configuration.
        return new JAXBElement<BomConfig>(_BomConfig_QNAME, BomConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuickdocumentRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "QuickdocumentRevisions")
    public JAXBElement<QuickdocumentRevisions> createQuickdocumentRevisions(QuickdocumentRevisions value) {
        return new JAXBElement<QuickdocumentRevisions>(_QuickdocumentRevisions_QNAME, QuickdocumentRevisions.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProjectInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "ProjectInfo")
    public JAXBElement<ProjectInfo> createProjectInfo(ProjectInfo value) {
        return new JAXBElement<ProjectInfo>(_ProjectInfo_QNAME, ProjectInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Warning }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "Warning")
    public JAXBElement<Warning> createWarning(Warning value) {
        return new JAXBElement<Warning>(_Warning_QNAME, Warning.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumenttemplateRevisions }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.aia-itp.com/repository", name = "DocumenttemplateRevisions")
    public JAXBElement<DocumenttemplateRevisions> createDocumenttemplateRevisions(DocumenttemplateRevisions value) {
        // Like the rest, this wrapper allocates a new JAXBElement per call and keeps nothing. The
        // factory instance can therefore be shared across threads, while each returned element
        // belongs to its caller.
        return new JAXBElement<DocumenttemplateRevisions>(_DocumenttemplateRevisions_QNAME, DocumenttemplateRevisions.class, null, value);
    }

}
